package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import callbacks.LoadingDialog;
import app.callbacks.NoticeBoardResponseHandler;

import c8.o_2;

import com.pritador.game.ten.R;

import common.Helpers;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l9.e0_2;

import model.NoticeItem;

import u.f_2;

public class ActivityNoticeBoard extends f_2 {

    public RecyclerView noticeBoardList;

    public List<NoticeItem> notices = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        y().f();
        noticeBoardList = findViewById(R.id.list_notice_board);
        loadingDialog = new LoadingDialog(ActivityNoticeBoard.this);
        z9.a loggingInterceptor = new z9.a();
        loggingInterceptor.d(z9.a.a_2.BODY);
        e0_2.a okHttpClientBuilder = new e0_2.a();
        okHttpClientBuilder.b(100L, TimeUnit.SECONDS);
        okHttpClientBuilder.c(100L, TimeUnit.SECONDS);
        okHttpClientBuilder.a(loggingInterceptor);
        e0_2 okHttpClient = new e0_2(okHttpClientBuilder);
        o_2 gsonBuilder = o_2.l;
        x_2 gsonSerializationMode = x_2.DEFAULT;
        c_2 gsonNamingStrategy = c_2.IDENTITY;
        HashMap gsonTypeAdapters = new HashMap();
        List gsonSerializers = Helpers.mergeLists(new ArrayList(), new ArrayList());
        e_2 clientConfig = new e_2(gsonBuilder,
                gsonNamingStrategy,
                gsonTypeAdapters,
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                gsonSerializationMode,
                gsonSerializers);
        ga.o_2.b retrofitBuilder = Helpers.newServiceBuilder("https://game-server.example/");
        k_2 httpHeaderInterceptor = new k_2();
        ha.a interceptor = Helpers.addConverters(retrofitBuilder.d, httpHeaderInterceptor, clientConfig);
        apiService = (ApiService) Helpers.createService(retrofitBuilder.d, interceptor, retrofitBuilder, okHttpClient,ApiService.class);
        loadingDialog.dialog.show();
        apiService.getNotice("your-app-id").D(new NoticeBoardResponseHandler(this));
    }
}
