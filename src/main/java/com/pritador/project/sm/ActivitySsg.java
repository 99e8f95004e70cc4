package com.pritador.project.sm;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.api.ApiService;
import callbacks.LoadingDialog;
import app.callbacks.RegistrationCallback;
import callbacks.SessionLogoutEvent;
import app.callbacks.SsgWebCallback;

import jsonconfig.ApiJsonConverter;

import json.ApiNamingStrategy;
import json.ApiSerializationMode;
import json.ClientConfig;

import com.pritador.game.ten.R;
import com.pritador.project.sm.DataModel.Request;
import com.pritador.project.sm.DataModel.Root;

import apiclient.ApiBuilder;
import apiclient.ApiCall;

import conversion.ApiOkHttpClient;
import events.EventDispatcher;
import events.OnEvent;
import headers.ApiHeaderInterceptor;
import helpers.Helpers;
import http.ApiHttpClient;
import logging.LoggingInterceptor;
import prefs.PreferenceStore;
import utils.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySsg extends BaseActivity {
  public ApiService apiService;
  public WebView webView;
  public LinearLayout layoutView;

  public Request request;
  public Root rootData;

  public String host = "";

  public static void requestGame(ActivitySsg activitySsg) {

    try {

      ApiCall<String> call = activitySsg.apiService.getFancyGame(activitySsg.rootData);
      System.out.println(call);

      Log.d("testing_request", call.toString());
      call.enqueue(new SsgWebCallback(activitySsg));

    } catch (Exception e) {

      activitySsg.layoutView.setVisibility(View.GONE);
      activitySsg.webView.setVisibility(View.VISIBLE);
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    if (webView != null) {
      webView.stopLoading();
      webView.removeAllViews();
      webView.destroy();
    }
    finish();
    NavigationTracker.onScreenClosed();
  }

  @Override
  @TargetApi(21)
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_super_spade_game);
    EventDispatcher.getInstance().register(this);
    getTitleBar().hide();

    new LoadingDialog(this);

    PreferenceStore preferenceStore = (PreferenceStore) AppUtils.getPreferences(this);
    String empId = preferenceStore.getString("sp_emp_id", null);
    String empName = preferenceStore.getString("sp_emp_name", null);

    LoggingInterceptor interceptor = new LoggingInterceptor();
    ApiHttpClient.Builder clientBuilder =
            Helpers.newLoggingClientBuilder(interceptor, LoggingInterceptor.Level.BODY, interceptor);
    ApiHttpClient apiInterceptor = new ApiHttpClient(clientBuilder);

    ApiJsonConverter jsonConverter = ApiJsonConverter.DEFAULT;
    ClientConfig clientConfig =
            new ClientConfig(jsonConverter, ApiNamingStrategy.IDENTITY,
                    new HashMap<>(),
                    false,
                    false,
                    false,
                    true,
                    false,
                    true,
                    false,
                    ApiSerializationMode.DEFAULT,
                    Helpers.combineLists(new ArrayList<>(),
                            new ArrayList<>()));
    ApiBuilder.ApiRetrofitConfigBuilder apiBuilder = Helpers.newApiBuilder("https://gameserver.example/");
    ApiHeaderInterceptor headerInterceptor = new ApiHeaderInterceptor();
    ApiOkHttpClient apiOkHttpClient = Helpers.createConverter(apiBuilder.converterFactories, headerInterceptor,
            clientConfig);

    apiService = (ApiService) Helpers.createService(apiBuilder.converterFactories, apiOkHttpClient, apiBuilder,
            apiInterceptor, ApiService.class);

    webView = findViewById(R.id.webview_content);
    layoutView = findViewById(R.id.layout_view);
    layoutView.setVisibility(View.VISIBLE);
    webView.setVisibility(View.GONE);

    PreferenceStore preferenceStore1 = (PreferenceStore) AppUtils.getPreferences(this);
    String ids = preferenceStore1.getString("sp_emp_id", null);

    apiService.viewProfile(ids).enqueue(new RegistrationCallback(this, ids));

  }

  @Override
  public void onDestroy() {
    EventDispatcher.getInstance().unregister(this);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }

  @OnEvent(threadMode = ThreadMode.MAIN)
  public void onSessionLogoutEvent(SessionLogoutEvent sessionLogoutEvent) {
    onBackPressed();
  }


  public class UrlLoadClient extends WebViewClient {
    public UrlLoadClient(RegistrationCallback
                          registrationCallback) {
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
      layoutView.setVisibility(View.GONE);
      ActivitySsg.this.webView.setVisibility(View.VISIBLE);
      Uri uri = Uri.parse(str);
      String url = uri.getHost();
      if (url.equals(
              host)) {
        return false;
      }
      if (str.startsWith("https://google.com")) {
        finish();
        return true;
      }
      if (str.startsWith("https://www.facebook.com")) {
        PackageManager packageManager = ActivitySsg.this.getPackageManager();
        Uri uri2 = Uri.parse(str);
        try {
          // Open the page in the Facebook app when it is installed and enabled
          if (packageManager.getApplicationInfo("com.facebook.katana", 0).enabled) {
            uri2 = Uri.parse("fb://facewebmodal/f?href=" + str);
          }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        ActivitySsg.this.startActivity(new Intent("android.intent.action.VIEW", uri2));
      }
      return false;
    }
  }
}
