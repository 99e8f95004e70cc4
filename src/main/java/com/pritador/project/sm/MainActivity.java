package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiService;
import components.AppScreenCallback;
import components.LoadingDialog;

import com.pritador.game.ten.R;

import apiclient.ApiBuilder;

import clientfactory.ApiOkHttpClient;

import interceptor.ApiHeaderInterceptor;

import java.util.ArrayList;
import java.util.HashMap;

import httpclient.ApiHttpClient;

import logging.BodyBuilder;

import json.ApiNamingStrategy;
import json.ApiSerializationMode;
import json.ClientConfig;

import converter.ApiJsonConverter;

import util.Helpers;

import base.BaseActivity;

public class MainActivity extends BaseActivity {

    public ImageView backgroundImage;
    public LoadingDialog loader;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        loader=new LoadingDialog(MainActivity.this);
        backgroundImage = findViewById(R.id.ivMainBg);

        BodyBuilder bodyBuilder = new BodyBuilder();
        ApiHttpClient.ApiHttpClientBuilder client = Helpers.loggingClientBuilder(bodyBuilder, BodyBuilder.LogLevel.BODY, bodyBuilder);
        ApiHttpClient build = new ApiHttpClient(client);
        ApiJsonConverter converter = ApiJsonConverter.DEFAULT;
        ApiSerializationMode apiSerializationMode = ApiSerializationMode.DEFAULT;
        ApiNamingStrategy apiNamingStrategy = ApiNamingStrategy.IDENTITY;
        HashMap adapters = new HashMap<>();
        ArrayList interceptors = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());
        ClientConfig config = new ClientConfig(converter, apiNamingStrategy, adapters, false, false, false, true, false, true, false, apiSerializationMode, interceptors);
        ApiBuilder.ApiRetrofitConfigBuilder configBuilder = Helpers.builderForUrl("https://backend.example/");
        ApiHeaderInterceptor interceptor = new ApiHeaderInterceptor();
        ApiOkHttpClient apiOkHttpClient = Helpers.addConverters(configBuilder.factories, interceptor, config);
        apiService = (ApiService) Helpers.createService(configBuilder.factories, apiOkHttpClient, configBuilder, build, ApiService.class);

        loader.dialog.show();
        apiService.getAppScreen("sattamatkaapp").enqueue(new AppScreenCallback(MainActivity.this));
    }

    public void SignIn(View view) {
        startActivity(new Intent(MainActivity.this, Sign_in.class));
        finish();
    }

    public void SignUp(View view) {
        startActivity(new Intent(MainActivity.this, Sign_Up.class));
        finish();
    }
}
