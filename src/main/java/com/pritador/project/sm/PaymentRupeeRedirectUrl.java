/*
 * Opens the payment page named in the "url" extra in a full-screen WebView and follows its links
 * in place. When a link contains the path "index.php/api/ruppe-return", it launches the dashboard
 * instead of loading that page. A LoadTask shows the loader and hides it five seconds after its
 * empty background step, and onDestroy cancels that pending hide.
 */
package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.LoadingDialog;

import com.pritador.game.ten.R;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentRupeeRedirectUrl extends AppCompatActivity {

    public WebView webView;
    public Handler handler;
    public LoadingDialog loader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wac_game_view);

        getSupportActionBar().hide();

        this.webView = (WebView) findViewById(R.id.web_course_e_jodi);

        // The page address comes entirely from the caller; this screen loads it as given.
        String pageUrl = getIntent().getStringExtra("url");


        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(0);

        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(false);

        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.loadUrl(pageUrl);

        loader = new LoadingDialog(this);

        this.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                Uri pathUrl=Uri.parse(url);
                int index=url.indexOf("index.php/api/ruppe-return");

                // the payment return page leads back to the dashboard
                if(index>-1){

                    // This activity is not finished here, so it stays on the back stack under the
                    // dashboard.
                    Intent dashboardIntent = new Intent(PaymentRupeeRedirectUrl.this, ActivityDashboard.class);
                    startActivity(dashboardIntent);


                }else{

                    view.loadUrl(url);
                }


                // Returns true in both branches, so the WebView never loads a URL on its own;
                // either the dashboard opens or the URL is loaded explicitly.
                return true;
            }



        });


        handler = new Handler();
       new LoadTask().execute();


    }



    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed dismissal before closing the loader directly.
        handler.removeCallbacksAndMessages(null);
        loader.dismiss();
        super.onDestroy();
    }



    @SuppressLint("StaticFieldLeak")
    public class LoadTask extends AsyncTask
    {

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The five seconds are fixed and unrelated to page progress, so the dialog can hide
            // before or after the page finishes loading.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loader.dismiss();
                }
            },5000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loader.dialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            return null;
        }
    }

}
