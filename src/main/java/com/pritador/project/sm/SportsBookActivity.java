/*
 * Hosts a web page for one of two sports book sources. onCreate reads the EXCHANGE_TYPE extra,
 * encodes the id stored under sp_emp_id and sends it asynchronously through openJetfair or
 * openFalcon, handing the activity and its Encoder to a subscriber. loadSportsBook then configures
 * the shared webView and loads a URL into it. Back navigation tears the web view down and finishes
 * the activity.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;

import common.Encoder;
import helpers.ExchangeFallbackSubscriber;
import helpers.ExchangeSubscriber;
import app.callbacks.LoadingDialog;
import helpers.SportsBookChromeClient;
import helpers.SportsBookWebViewClient;

import network.ApiClient;
import okhttp3.OkHttpClient;




import utils.AppUtils;


public class SportsBookActivity extends BaseActivity {
    public WebView webView;
    public LoadingDialog loadingHelper;
    public ApiService sportsBookApi;

    /**
     * Destroys the web view and calls finish instead of super, so no page keeps loading or running
     * scripts after the screen closes; the null check skips teardown when webView was never found.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);

        // getSupportActionBar returns null when the theme has no action bar, so this line depends
        // on the activity theme providing one.
        getSupportActionBar().hide();

        loadingHelper = new LoadingDialog(this);
        webView = findViewById(R.id.webView);

        // API client: HTTP client with interceptor, JSON converter and base URL
        // Logging level NONE, so request and response bodies are not written to the log.
        HashMap creators = new HashMap<>();
        sportsBookApi = ApiClient.getRetrofit("https://api.example/", new OkHttpClient()).create(ApiService.class);

        // EXCHANGE_TYPE true opens Jetfair, false opens Falcon
        if (getIntent().getBooleanExtra("EXCHANGE_TYPE", true)) {
            try {
                loadingHelper.dialog.show();
                // getString returns null when no id is stored, and that value goes to encode as
                // is; any exception from here through enqueue is caught below.
                String uniqueID = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                Encoder encoder = new Encoder();
                // enqueue returns at once; the reply reaches ExchangeSubscriber later, which gets
                // this activity and the same Encoder instance used to build the request.
                sportsBookApi.openJetfair(Encoder.toText(encoder.encode(uniqueID)).trim())
                        .enqueue(new ExchangeSubscriber(this, encoder));
            } catch (Exception e) {
                // On failure the dialog closes, a message is shown and the activity finishes, so
                // the user is not left on an empty page.
                loadingHelper.dismiss();
                Toast.makeText(this, "Unable to open the sports book.", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            try {
                loadingHelper.dialog.show();
                String uniqueID = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                Encoder encoder = new Encoder();
                sportsBookApi.openFalcon(Encoder.toText(encoder.encode(uniqueID)).trim())
                        .enqueue(new ExchangeFallbackSubscriber(this, encoder));
            } catch (Exception e) {
                // In this branch a failure only closes the dialog; finish is not called, so the
                // activity stays open.
                loadingHelper.dismiss();
            }
        }

    }

    /**
     * Needs onCreate to have assigned act.webView and act.loadingHelper. Both clients receive act,
     * and they and all settings are applied before loadUrl so the first load already uses them.
     */
    public static void loadSportsBook(SportsBookActivity act, String url) {
        act.loadingHelper.dialog.show();
        act.webView.getSettings().setLightTouchEnabled(true);
        act.webView.getSettings().setJavaScriptEnabled(true);
        act.webView.setWebViewClient(new SportsBookWebViewClient(act));
        act.webView.setWebChromeClient(new SportsBookChromeClient(act));
        act.webView.getSettings().setLoadsImagesAutomatically(true);
        act.webView.getSettings().setDomStorageEnabled(true);
        act.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        act.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Wide viewport with overview mode lays the page out at its declared width and scales it
        // to fit the screen, while zoom is switched off so the user cannot pinch it.
        act.webView.getSettings().setLoadWithOverviewMode(true);
        act.webView.getSettings().setUseWideViewPort(true);
        act.webView.getSettings().setBuiltInZoomControls(false);
        act.webView.getSettings().setSupportZoom(false);
        act.webView.loadUrl(url);
    }
}
