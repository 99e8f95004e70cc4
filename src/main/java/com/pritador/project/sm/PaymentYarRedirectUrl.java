/*
 * Opens a deposit page inside a WebView. The amount, bank code and deposit id from the starting
 * Intent are appended as query parameters to the server's deposit endpoint, and the resulting
 * address is loaded. Each later navigation is checked: reaching the payment return path opens the
 * dashboard. A loading dialog is shown while the page starts, and a task with no background work
 * schedules its dismissal on the shared Handler five seconds later. onDestroy clears that Handler
 * so the delayed dismissal cannot run after the activity is gone.
 */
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
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.ten.R;

import app.callbacks.LoadingDialog;

import helpers.Helpers;

public class PaymentYarRedirectUrl extends AppCompatActivity {
   /**
    * Hosts the deposit page, and is also the view whose navigations are intercepted and reloaded
    * in place.
    */
   public WebView webView;
     /**
      * Main-thread Handler created in onCreate. It carries the delayed dialog dismissal and is
      * emptied in onDestroy.
      */
     public Handler handler;
     public LoadingDialog loadingDialog;
     public String  amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        System.out.println("Yarpay deposit redirect URL 1111111");
        webView = (WebView) findViewById(R.id.web_course_e_jodi);
        Intent intent = getIntent();
        amount = intent.getStringExtra("amount");
        String banKCode = intent.getStringExtra("depositBankCode");
        String dp_id = intent.getStringExtra("dp_id");

        // Parameters are appended in the order amount, depositBankCode, dp_id, and are then passed
        // through ApiClient.backend. The string it returns is what the WebView loads.
        String LID = network.ApiClient.backend(Helpers.builderOf("https://app-server.example/index.php/api/yaarpay-deposit?amount=").append(amount).append("&depositBankCode=").append(banKCode).append("&dp_id=").append(dp_id).toString());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled for the payment page. Wide viewport plus overview mode fits the
        // page to the screen width, and both zoom controls and zoom support are off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The first load starts before the custom WebViewClient below is attached, so only
        // navigations after that point are checked against the return path.
        webView.loadUrl(LID);
        System.out.println("Yarpay deposit redirect URL 222222");
        loadingDialog = new LoadingDialog(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The payment return page leads back to the dashboard
                if (url.indexOf("/index.php/api/yaar-pay-return") > -1) {

                    // The return page itself is never loaded. This activity is not finished, so it
                    // stays on the back stack beneath the dashboard.
                    Intent intent = new Intent(PaymentYarRedirectUrl.this, ActivityDashboard.class);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }

                // Returning true in both branches means the WebView never follows a link by
                // itself; every non-return URL is reloaded explicitly in this same view.
                return true;
            }
        });
        // Must exist before the task runs, because onPostExecute posts the dismissal to it.
        this.handler = new Handler();
        RedirectLoaderTask redirectLoaderTask = new RedirectLoaderTask();
        redirectLoaderTask.execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        super.onDestroy();
    }

    // Shows the loading dialog and hides it five seconds later
    @SuppressLint({"StaticFieldLeak"})
    public class RedirectLoaderTask extends AsyncTask< Void,  Void,  Void> {
        public RedirectLoaderTask() {
        }

        @Override
        public void onPostExecute( Void all) {
            super.onPostExecute(all);
            // The 5000 ms delay is counted from when the empty background step returns, not from
            // when the page finishes loading.
            PaymentYarRedirectUrl.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PaymentYarRedirectUrl.this.loadingDialog.dismiss();
                }
            }, 5000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown through the dialog's inner field, while the delayed dismissal and onDestroy go
            // through LoadingDialog.dismiss.
            PaymentYarRedirectUrl.this.loadingDialog.dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }
    }

    public void back(View view) {
        finish();
    }
}
