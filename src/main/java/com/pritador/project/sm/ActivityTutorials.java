/*
 * Shows tutorial content in a full-screen web view. onCreate shows a loading dialog and requests
 * the tutorials list from the API, passing the reply to a TutorialsCallback. loadPage sets up the
 * web view's clients and settings and then loads the given address. The loading dialog is shown
 * before the request and before each page load, and the page clients dismiss it when loading
 * finishes or fails. onBackPressed destroys the web view before closing, so loadPage must not run
 * on this instance after that.
 */
package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.LoadingDialog;
import common.TutorialsCallback;

import app.api.ApiService;

public class ActivityTutorials extends BaseActivity {

    public static final String TAG = "ActivityTutorials";
    public WebView webView;
    public AlertDialog alertDialog;
    public ApiService api;
    public LoadingDialog progress;
    private Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void loadPage(String url) {
        this.progress.dialog.show();
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The loading dialog shown above is dismissed only by onPageFinished or by either
        // onReceivedError overload. onReceivedHttpError never dismisses it itself.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                progress.dismiss();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only an HTTP 500 for the main page shows the blocking dialog. Other HTTP error
                // codes, and errors of subresources, leave the page as it is.
                if (errorResponse.getStatusCode() == 500 && request.isForMainFrame()) {
                    // The dialog has only a neutral "Back" button and cannot be cancelled, so its
                    // only way out is finishing the activity. It is kept in the alertDialog field.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityTutorials.this, R.style.Dialog404Theme);
                    DialogInterface.OnClickListener backListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    };

                    builder.setNeutralButton("Back", backListener);
                    alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                progress.dismiss();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            // A JavaScript alert becomes a short toast and is confirmed at once, so page script
            // carries on without a blocking dialog. Returning true marks the alert as handled.
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(ActivityTutorials.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }
        });
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Together with the next lines, this lays the page out at wide-viewport width and fits it
        // to the screen, with zooming turned off.
        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.loadUrl(url);
    }

    /**
     * Stops loading, removes child views and destroys the web view before finishing. The null
     * check covers a layout that has no view with the webView id.
     */
    public void onBackPressed() {
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        getSupportActionBar().hide();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvTutorials);
        webView = findViewById(R.id.webView);
        progress = new LoadingDialog(this);
        // A service instance is built from the shared Retrofit client. getTutorials is then queued
        // on it, so the reply arrives asynchronously.
        api = network.ApiClient.getRetrofit().create(ApiService.class);

        // The dialog is shown before the request, and dismissing it is left to the callback and
        // the page clients.
        progress.dialog.show();
        this.api.getTutorials().enqueue(new TutorialsCallback(this));
    }

    /**
     * The View parameter matches the signature that Android expects for click handlers named in a
     * layout. Unlike onBackPressed, this does not destroy the web view.
     */
    public void back(View view) {
        finish();
    }
}
