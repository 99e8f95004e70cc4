package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.ten.R;

import utils.AppUtils;

import app.api.ApiService;

import network.ApiClient;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;



import common.LotteryLinkCallback;
import common.LotteryWebViewClient;
import common.LotteryWebChromeClient;
import app.callbacks.LoadingDialog;
import common.Encoder;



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
    }

    @SuppressLint({"SetJavaScriptEnabled", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);
        getSupportActionBar().hide();

        loader = new LoadingDialog(LotteryActivity.this);
        webView = findViewById(R.id.webView);

        // Dedicated Retrofit client for the lottery host
        HashMap typeAdapters = new HashMap<>();
        apiService2 = ApiClient.getRetrofit("https://lottery.example/", new OkHttpClient()).create(ApiService.class);

        try {
            loader.dialog.show();
            String email1 = AppUtils.getPreferences(LotteryActivity.this).getString("sp_emp_id", null);

            Encoder encoder = new Encoder();
            apiService2.getLotteryLink(Encoder.encode(encoder.encrypt(email1)).trim()).enqueue(new LotteryLinkCallback(LotteryActivity.this, encoder));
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
