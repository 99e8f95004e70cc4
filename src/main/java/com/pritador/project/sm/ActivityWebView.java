/*
 * Shows one web page chosen by the "type" extra of the starting intent. Three fixed keys map to
 * fixed backend addresses, a "Terms_Condition : " prefix carries inline HTML, and any other value
 * is loaded as an address. currentUrl records the chosen address, and LinkInterceptClient compares
 * it with each clicked link's host to decide which links stay in the view. A profile request is
 * also sent with the saved user id. The placeholder layout is visible while settings are applied
 * and is swapped for the web view at the end of onCreate; Back walks the page history before
 * leaving.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import app.callbacks.LoadingDialog;
import app.callbacks.WebViewCallback;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;


import android.content.SharedPreferences;

import utils.AppUtils;

public class ActivityWebView extends AppCompatActivity {

    public ApiService apiService;
    public WebView webView;
    public LinearLayout layoutView;
    /**
     * currentUrl stays empty for inline HTML and free-address pages.
     */
    public String pageType = "", currentUrl = "";

    /**
     * The constructor ignores its argument; every caller here passes null.
     */
    public class LinkInterceptClient extends WebViewClient {
        public LinkInterceptClient(WebViewCallback webViewCallback){}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            Uri uri = Uri.parse(url);
            final String host = uri.getHost();

            // Returning false lets the web view load the link itself, while true means the app has
            // handled it.
            if (currentUrl.equals(host)) {
                return false;
            } else if(url.startsWith("https://google.com")){
                // Links with this prefix close the screen instead of being loaded.
                finish();
                return true;
            } else if (url.startsWith("https://www.facebook.com")) {

                // When the app's package is missing, NameNotFoundException keeps the plain web
                // address; either address is opened with ACTION_VIEW, and the branch then reaches
                // the final return false, so the web view loads the link as well.
                final PackageManager packageManager = getPackageManager();
                Uri facebookUrl = Uri.parse(url);
                try {
                    // open the page in the Facebook app when it is installed and enabled
                    if (packageManager.getApplicationInfo("com.facebook.katana", 0).enabled) {
                        facebookUrl = Uri.parse("fb://facewebmodal/f?href=" + url);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
                Intent openFacebook = new Intent(Intent.ACTION_VIEW, facebookUrl);
                startActivity(openFacebook);
            } else {

                if(url.startsWith("http://")){
                    view.loadUrl(url.replaceFirst("http", "https"));
                    return true;
                }

                return false;
            }

            return false;
        }
    }

    @Override
    public void onBackPressed() {

        if(webView.canGoBack()){
            webView.goBack();
        } else {
            // Delegating to the dispatcher lets registered back callbacks, or the default finish,
            // run once there is no page history left.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        getSupportActionBar().hide();

        LoadingDialog loader = new LoadingDialog(ActivityWebView.this);

        String userId = "", playerName = "";
        SharedPreferences sharedPref = AppUtils.getPreferences(this);
        userId = sharedPref.getString("sp_emp_id", null);
        playerName = sharedPref.getString("sp_emp_name", null);

        // Retrofit Setup



        pageType = getIntent().getStringExtra("type");

        apiService = ApiClient.getRetrofit("https://games.example/").create(ApiService.class);


        webView = (WebView)findViewById(R.id.webview_content);
        layoutView = (LinearLayout) findViewById(R.id.layout_view);
        layoutView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);


        // Reads the same "sp_emp_id" key again for the profile request.
        String empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);

        // The reply goes to WebViewCallback, which is handed this activity; the page setup below
        // does not wait for it.
        apiService.viewProfile(empId).enqueue(new WebViewCallback(this));

        // pick the page to show from the requested type
        WebSettings webSettings;
        // The intent must carry a "type" extra; without one pageType is null and this equals call
        // throws.
        if(pageType.equals("live_chat")){
            currentUrl = "https://games.example/index.php/site/live-support-chart";
            webView.loadUrl(network.ApiClient.backend("https://games.example/index.php/site/live-support-chart"));

            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setAppCacheEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new LinkInterceptClient(null));
        } else if (pageType.equals("chart")) {
            currentUrl = "https://games.example/index.php/site/chartmain";
            webView.loadUrl(network.ApiClient.backend("https://games.example/index.php/site/chartmain"));

            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setAppCacheEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new LinkInterceptClient(null));
        } else if (pageType.equals("live_result")) {
            currentUrl = "https://games.example/index.php/site/domain-links";
            webView.loadUrl(network.ApiClient.backend("https://games.example/index.php/site/domain-links"));

            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setAppCacheEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new LinkInterceptClient(null));
        } else {

            // The HTML follows the prefix inside the extra itself, e.g. "Terms_Condition :
            // <p>Hi</p>" loads "<p>Hi</p>"; with a null base URL, relative links in it have no
            // base.
            if (pageType.startsWith("Terms_Condition : ")) {
                String data = pageType.replace("Terms_Condition : ", "").trim();
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            } else {
                // Any other value is treated as a full address and loaded unchanged.
                webView.loadUrl(pageType);
            }

            webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setAppCacheEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new LinkInterceptClient(null));
        }

        // -1 is WebSettings.LOAD_DEFAULT, which replaces the cache-first mode set in every branch
        // above.
        webSettings.setCacheMode(-1);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Compatibility mode lets an https page load some http content.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The placeholder is hidden only after a page has been requested and all settings are
        // applied.
        layoutView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
