/*
 * Handles a failed temporary-token fetch. The web view's flow still continues through CFWebView.a
 * with the same request params, and k is cleared.
 */
package checkout.ui;

import com.cashfree.pg.ui.web_checkout.CFWebView;

import analytics.AnalyticsEvent;
import token.TokenErrorListener;

import java.util.HashMap;

public class TempFetchErrorCallback implements TokenErrorListener {

    public final CFWebView webView;
    public final HashMap params;

    public TempFetchErrorCallback(CFWebView webView, HashMap reqParams) {
        this.webView = webView;
        this.params = reqParams;
    }

    @Override
    public void onError(String err) {
        webView.l.log(AnalyticsEvent.ACTION_TEMP_FETCH_ERROR, this.toString(), null);
        CFWebView.a(this.webView, this.params);
        // k is set to false only after a returns, so a sees whatever value k held before.
        webView.k = false;
    }
}
