/*
 * Shows the jodi chart page in a WebView and covers it with a loading dialog for a fixed time.
 * ChartLoadTask does no background work: its pre-execute step shows the dialog, and its
 * post-execute step posts a delayed dismissal on the shared handler, which onDestroy clears.
 */
package com.pritador.project.sm;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.game.ten.R;

import app.callbacks.LoadingDialog;

import androidx.appcompat.app.AppCompatActivity;

public class JodiCharts extends AppCompatActivity {
    public WebView webView;
    public LoadingDialog loadingDialog;
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jodi_charts);
        getSupportActionBar().hide();
        webView = findViewById(R.id.web_course_e_jodi);
        System.out.println("https://games.example/web/site/chartj");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode with a wide viewport scales the page to the screen width, since zooming is
        // turned off below.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(network.ApiClient.backend("https://games.example/web/site/chartj"));
        loadingDialog = new LoadingDialog(this);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Loading the URL in this view and returning true keeps followed links inside this
                // WebView rather than passing them to another app.
                view.loadUrl(url);
                return true;
            }
        });

        handler = new Handler();

        // loadingDialog and handler must both be set before this call, because onPreExecute and
        // onPostExecute use them.
        new ChartLoadTask().execute();

    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so the delayed dismissal cannot run after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public class ChartLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            return null;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.dialog.show();
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The dialog stays up about 5000 ms after the empty task ends, whether or not the page
            // has loaded by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 5000);
        }
    }
}
