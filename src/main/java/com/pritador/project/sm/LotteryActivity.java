package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.ten.R;

import util.AppUtils;

import api.ApiService;

import factory.RetrofitFactory;

import q1.a;

import java.util.ArrayList;
import java.util.HashMap;

import m8.c_2;
import m8.e_2;
import m8.x_2;

import o8.o_2;

import common.LotteryLinkCallback;
import common.LotteryWebViewClient;
import common.LotteryWebChromeClient;
import common.LoadingDialog;
import common.Encoder;

import ua.k_2;

import x9.e0_2;

public class LotteryActivity extends BaseActivity {

    public WebView webView;
    public LoadingDialog loader;
    public ApiService apiService2;

    @Override
    public void onBackPressed() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        finish();
        NavigationHelper.onScreenClosed();
    }

    @SuppressLint({"SetJavaScriptEnabled", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);
        x().g();

        loader = new LoadingDialog(LotteryActivity.this);
        webView = findViewById(R.id.webView);

        // Dedicated Retrofit client for the lottery host
        la.a loggingInterceptor = new la.a();
        e0_2.a clientBuilder = RetrofitFactory.newClientBuilder(loggingInterceptor, la.a.a_2.NONE, loggingInterceptor);
        e0_2 client = new e0_2(clientBuilder);
        o_2 excluder = o_2.l;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = RetrofitFactory.combineLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, longPolicy, factories);
        sa.o_2.b retrofitBuilder = RetrofitFactory.newRetrofitBuilder("https://lottery.example/");
        k_2 scalarsFactory = new k_2();
        ta.a gsonFactory = RetrofitFactory.prepareConverters(retrofitBuilder.d, scalarsFactory, gson);
        apiService2 = (ApiService) RetrofitFactory.createService(retrofitBuilder.d, gsonFactory, retrofitBuilder, client, ApiService.class);

        try {
            loader.dialog.show();
            String email1 = ((a) AppUtils.getPreferences(LotteryActivity.this)).getString("sp_emp_id", null);

            Encoder encoder = new Encoder();
            apiService2.getLotteryLink(Encoder.encode(encoder.encrypt(email1)).trim()).D(new LotteryLinkCallback(LotteryActivity.this, encoder));
        } catch (Exception e) {
            loader.dismiss();
        }
    }

    public static void setupWebView(LotteryActivity activity, String url) {
        activity.loader.dialog.show();
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setWebViewClient(new LotteryWebViewClient(activity));
        WebChromeClient webChromeClient = new LotteryWebChromeClient(activity);
        activity.webView.setWebChromeClient(webChromeClient);
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setDomStorageEnabled(true);
        activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.loadUrl(url);
    }
}
