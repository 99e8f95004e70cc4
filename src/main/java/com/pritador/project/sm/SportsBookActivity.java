package com.pritador.project.sm;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiService;

import helpers.Encoder;
import helpers.ExchangeFallbackSubscriber;
import helpers.ExchangeSubscriber;
import helpers.LoadingDialog;
import helpers.SportsBookChromeClient;
import helpers.SportsBookWebViewClient;

import m8.c_2;
import m8.e_2;
import m8.x_2;

import o8.o_2;

import outline.OutlineSupport;

import ua.k_2;

import utils.AppUtils;

import x9.e0_2;

/**
 * Screen that asks the backend for a sports-book address and shows it in a WebView. Which exchange
 * is asked depends on the EXCHANGE_TYPE extra.
 */
public class SportsBookActivity extends BaseActivity {
    public WebView webView;
    public LoadingDialog loadingHelper;
    public ApiService sportsBookApi;

    /**
     * Tears the WebView down before finishing, so it stops loading and frees its resources instead
     * of lingering past the activity.
     */
    @Override
    public void onBackPressed() {
        // The WebView can be null if back is pressed before onCreate has bound it.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        this.finish();
        n.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);

        x().g();

        loadingHelper = new LoadingDialog(this);
        webView = findViewById(R.id.webView);

        // API client: HTTP client with interceptor, JSON converter and base URL
        la.a interceptor = new la.a();
        // Logging level NONE, so request and response bodies are not written to the log.
        e0_2.a clientBuilder = OutlineSupport.newClientBuilder(interceptor, la.a.a_2.NONE, interceptor);
        e0_2 client = new e0_2(clientBuilder);
        o_2 excluder = o_2.l;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap creators = new HashMap<>();
        ArrayList factories = OutlineSupport.combineLists(new ArrayList<>(), new ArrayList<>());
        // The JSON converter is built with identity field naming, so JSON keys must match the
        // model field names exactly.
        e_2 gson = new e_2(excluder, namingPolicy, creators, false, false, false, true, false, true, false, longPolicy, factories);
        sa.o_2.b apiBuilder = OutlineSupport.newApiBuilder("https://api.example/");
        k_2 factory = new k_2();
        ta.a converterFactory = OutlineSupport.addFactoryAndCreateConverter(apiBuilder.d, factory, gson);
        sportsBookApi = (ApiService) OutlineSupport.buildService(apiBuilder.d, converterFactory, apiBuilder, client, ApiService.class);

        // EXCHANGE_TYPE true opens Jetfair, false opens Falcon
        if (getIntent().getBooleanExtra("EXCHANGE_TYPE", true)) {
            try {
                loadingHelper.dialog.show();
                // A missing "sp_emp_id" preference yields null, which is then passed to the
                // encoder as is.
                String uniqueID = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                Encoder encoder = new Encoder();
                // The subscriber gets the same encoder instance, so it can use it on the response.
                // Hiding the dialog on success is left to the subscriber.
                sportsBookApi.openJetfair(Encoder.toText(encoder.encode(uniqueID)).trim())
                        .D(new ExchangeSubscriber(this, encoder));
            } catch (Exception e) {
                loadingHelper.dismiss();
            }
        } else {
            try {
                loadingHelper.dialog.show();
                String uniqueID = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                Encoder encoder = new Encoder();
                sportsBookApi.openFalcon(Encoder.toText(encoder.encode(uniqueID)).trim())
                        .D(new ExchangeFallbackSubscriber(this, encoder));
            } catch (Exception e) {
                loadingHelper.dismiss();
            }
        }

    }

    /**
     * Called with the URL returned by the backend. It shows the loading dialog again, which the
     * installed clients are expected to dismiss. The clients and settings are applied before
     * loadUrl so the first page already uses them.
     */
    public static void loadSportsBook(SportsBookActivity act, String url) {
        act.loadingHelper.dialog.show();
        act.webView.getSettings().setLightTouchEnabled(true);
        // JavaScript and DOM storage are switched on because the loaded page depends on them.
        act.webView.getSettings().setJavaScriptEnabled(true);
        act.webView.setWebViewClient(new SportsBookWebViewClient(act));
        act.webView.setWebChromeClient(new SportsBookChromeClient(act));
        act.webView.getSettings().setLoadsImagesAutomatically(true);
        act.webView.getSettings().setDomStorageEnabled(true);
        act.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        act.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode plus a wide viewport fits the page to the screen width. Zooming is turned
        // off entirely.
        act.webView.getSettings().setLoadWithOverviewMode(true);
        act.webView.getSettings().setUseWideViewPort(true);
        act.webView.getSettings().setBuiltInZoomControls(false);
        act.webView.getSettings().setSupportZoom(false);
        act.webView.loadUrl(url);
    }
}
