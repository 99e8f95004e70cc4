package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pritador.game.ten.R;

import utils.AppUtils;

import app.api.ApiService;

import network.ApiClient;


import app.callbacks.LoadingDialog;
import common.Encoder;
import common.AppWebViewClient;
import common.AppWebChromeClient;
import common.GameLinkCallback;

public class AppWebView extends BaseActivity {

    public WebView webView;
    public LoadingDialog loader;
    public String gameType = "";
    public ApiService apiService2;
    public TextView upiLabel;
    public final Handler handler = new Handler();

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

    public class JavascriptBridge{

        public JavascriptBridge(Context context) {
        }

        @android.webkit.JavascriptInterface
        public void doneClick() {
            handler.post(() -> {
                Intent intent = new Intent(AppWebView.this, ActivityDashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        getSupportActionBar().hide();

        webView = findViewById(R.id.wvContainer);
        upiLabel = findViewById(R.id.tvGoToUpi);

        gameType = getIntent().getStringExtra("type");

        apiService2 = ApiClient.getRetrofit().create(ApiService.class);

        loader = new LoadingDialog(this);
        loader.dialog.show();

        JavascriptBridge javascriptBridge = new JavascriptBridge(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(javascriptBridge, "AndroidFunction");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        WebViewClient client = new AppWebViewClient(this);
        webView.setWebViewClient(client);
        WebChromeClient webChromeClient = new AppWebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        switch (gameType) {
            case "King Bazar":
            case "Regular Bazar":
            case "Star Line Bazar":
            case "ManualDepositRpUpi":
            case "Wac":
                upiLabel.setVisibility(View.GONE);
                webView.loadUrl(getIntent().getStringExtra("game_url"));
                break;

            case "InstantDeposit":
                upiLabel.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("game_url_type").equals("url")) {
                    webView.loadUrl(getIntent().getStringExtra("game_url"));
                } else {
                    String data = getIntent().getStringExtra("game_url");
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
                break;

            case "SSG":
                try {
                    loader.dialog.show();
                    Intent data = getIntent();

                    String email = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                    String id = data.getStringExtra("id");
                    String parent = data.getStringExtra("parent");
                    String provider = data.getStringExtra("provider");

                    Encoder encoder = new Encoder();
                    apiService2.getGameLink(Encoder.encode(encoder.encrypt(id)).trim(), Encoder.encode(encoder.encrypt(parent)).trim(), Encoder.encode(encoder.encrypt(provider)).trim(), Encoder.encode(encoder.encrypt(email)).trim()).enqueue(new GameLinkCallback(this, encoder));
                } catch (Exception e) {
                    loader.dismiss();
                }
                break;
        }
    }
}
