/*
 * Hosts a single game inside a WebView. It requests a launch URL using the id, parent and provider
 * extras plus the stored employee id, and WacGameWebViewCallback receives the activity.
 * configureWebView prepares the WebView and loads a given URL. A loading dialog shows at start and
 * is dismissed after five seconds. The activity subscribes to EventBus, and a SessionLogoutEvent
 * closes it through onBackPressed.
 */
package com.pritador.project.sm;

import network.ApiClient;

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

import com.pritador.project.sm.BaseActivity;

import app.callbacks.WacGameWebViewCallback;
import app.callbacks.LoadingDialog;
import callbacks.SessionLogoutEvent;

import com.pritador.game.ten.R;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;




import java.util.ArrayList;
import java.util.HashMap;




import org.greenrobot.eventbus.ThreadMode;

import android.content.SharedPreferences;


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
        // Registration is paired with the unregister in onDestroy, so the bus does not keep a
        // destroyed activity.
        EventBus.getDefault().register(this);

        getSupportActionBar().hide();

        // Build the API service with request logging and a JSON converter
        api = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);

        Intent intent = getIntent();
        SharedPreferences pref = AppUtils.getPreferences(this);
        String session = pref.getString("sp_emp_id", null);

        String id = intent.getStringExtra("id");
        // The parent extra is sent as the provider id, and the provider extra is sent as the game
        // type.
        String providerID = intent.getStringExtra("parent");
        String gameType = intent.getStringExtra("provider");

        System.out.println(session + " " + id + " " + providerID + " " + gameType + " ==");

        try{
            // The arguments are sent in the order id, parent, provider, employee id, and the
            // callback gets this activity.
            api.getGameLaunchUrl(id,providerID,gameType,session).enqueue(new WacGameWebViewCallback(this));
        }catch(Exception r){

        }

        // The dialog and handler are created after the request is enqueued, and onDestroy relies
        // on both being set.
        progressDialog = new LoadingDialog(this);
        handler = new Handler();
        new LoaderHideTask().execute();
    }

    /**
     * The WebView field is assigned only here, so it stays null until this runs; onBackPressed
     * checks for that. JavaScript and DOM storage are enabled, zoom is off, and wide viewport with
     * overview mode fits the page to the screen width.
     */
    public static void configureWebView(ActivityWacGameWebView activity, String url) {
        activity.webView = (WebView) activity.findViewById(R.id.web_course_e_jodi);
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.getSettings().setDomStorageEnabled(true);
        // A value of 0 is View.SCROLLBARS_INSIDE_OVERLAY.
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
        // The WebView is stopped and destroyed only if a URL was ever configured, and finish runs
        // in either case.
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        finish();
    }

    public void back(View view) {
        finish();
    }

    // Shows the loader and hides it again five seconds later
    @SuppressLint("StaticFieldLeak")
    public class LoaderHideTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // No background work is done, so onPostExecute follows almost at once. The visible
            // delay comes only from the handler in onPostExecute.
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
            // The dismiss is posted 5000 ms later on the main thread, regardless of whether the
            // page has loaded.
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
        // Removing every pending runnable stops the delayed dismiss from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where onBackPressed may touch the
     * WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionLogoutEvent(SessionLogoutEvent event) {
        onBackPressed();
    }
}
