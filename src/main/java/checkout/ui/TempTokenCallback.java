/*
 * Handles a fetched temporary token. It stores the token in the web view's j, sets k when the
 * token is non-empty, logs whether the token was received or disabled, and then continues through
 * CFWebView.a with the request params.
 */
package checkout.ui;

import com.cashfree.pg.ui.web_checkout.CFWebView;

import analytics.AnalyticsEvent;
import token.TokenListener;

import java.util.HashMap;

public class TempTokenCallback implements TokenListener {

    public final CFWebView webView;
    public final HashMap params;

    public TempTokenCallback(CFWebView webView, HashMap reqParams) {
        this.webView = webView;
        this.params = reqParams;
    }

    @Override
    public void onToken(String tempToken) {

        // j is overwritten even with an empty token. An empty j stops CheckoutWebViewClient from
        // running checkAction.
        this.webView.j = tempToken;

        if (tempToken != null && !tempToken.isEmpty()) {
            webView.k = true;
            this.webView.l.log(AnalyticsEvent.ACTION_TEMP_RECEIVED, this.toString(), null);
        } else {
            this.webView.l.log(AnalyticsEvent.ACTION_TEMP_DISABLED, this.toString(), null);
        }

        // The call to a comes after j and k are set, so a sees the new values.
        CFWebView.a(this.webView, this.params);
    }
}
