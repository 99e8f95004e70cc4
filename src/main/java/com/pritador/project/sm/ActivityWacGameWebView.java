package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.api.ApiService;

import base.BaseActivity;

import callbacks.GameLaunchCallback;
import callbacks.LoadingDialog;
import app.callbacks.PlaceholderHolder;

import com.pritador.game.ten.R;

import converter.JsonConverterFactory;

import eventbus.EventBus;
import eventbus.Subscribe;

import helpers.Helpers;

import httpclient.ApiHttpClient;

import interceptor.ApiHeaderInterceptor;

import java.util.ArrayList;
import java.util.HashMap;

import json.ApiNamingStrategy;
import json.ApiSerializationMode;
import json.ClientConfig;

import jsoninternal.ApiJsonConverter;

import logging.BodyBuilder;

import org.greenrobot.eventbus.ThreadMode;

import prefs.PreferenceStore;

import restclient.ApiBuilder;

import utils.AppUtils;

public class ActivityWacGameWebView extends BaseActivity {

    public ApiService api;
    public LoadingDialog progressDialog;
    public Handler handler;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        EventBus.getDefault().register(this);

        getSupportActionBar().hide();

        // Build the API service with request logging and a JSON converter
        BodyBuilder loggingInterceptor = new BodyBuilder();
        ApiHttpClient.ApiHttpClientBuilder clientBuilder = Helpers.loggingClientBuilder(loggingInterceptor, BodyBuilder.Level.BODY, loggingInterceptor);
        ApiHttpClient httpClient = new ApiHttpClient(clientBuilder);

        ArrayList typeAdapterFactories = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());
        ClientConfig configuration = new ClientConfig(ApiJsonConverter.DEFAULT, ApiNamingStrategy.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, ApiSerializationMode.DEFAULT, typeAdapterFactories);

        ApiBuilder.ApiRetrofitConfigBuilder apiRetrofit = Helpers.newApiBuilder("https://gameserver.example/");
        JsonConverterFactory converterFactory = Helpers.createConverterFactory(apiRetrofit.factories, new ApiHeaderInterceptor(), configuration);
        api = (ApiService) Helpers.buildService(apiRetrofit.factories, converterFactory, apiRetrofit, httpClient, ApiService.class);

        Intent intent = getIntent();
        PreferenceStore pref = (PreferenceStore) AppUtils.getPreferences(this);
        String session = pref.getString("sp_emp_id", null);

        String id = intent.getStringExtra("id");
        String providerID = intent.getStringExtra("parent");
        String gameType = intent.getStringExtra("provider");

        System.out.println(session + " " + id + " " + providerID + " " + gameType + " ==");

        try{
            api.getGameLaunchUrl(id,providerID,gameType,session).enqueue(new GameLaunchCallback(this));
        }catch(Exception r){

        }

        progressDialog = new LoadingDialog(this);
        handler = new Handler();
        new LoaderHideTask().execute();
    }

    public static void configureWebView(ActivityWacGameWebView activity, String url) {
        activity.webView = (WebView) activity.findViewById(R.id.web_course_e_jodi);
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.getSettings().setDomStorageEnabled(true);
        activity.webView.setScrollBarStyle(0);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.setWebChromeClient(new WebChromeClient());
        activity.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        finish();
        GameSession.onExit();
    }

    public void back(View view) {
        finish();
    }

    // Shows the loader and hides it again five seconds later
    @SuppressLint("StaticFieldLeak")
    public class LoaderHideTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.dialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            }, 5000L);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionLogoutEvent(PlaceholderHolder event) {
        onBackPressed();
    }
}
