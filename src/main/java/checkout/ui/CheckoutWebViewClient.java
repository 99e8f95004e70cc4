/*
 * Keeps all navigation inside the given CFWebView. Each link the page follows is reloaded here
 * with a Referer header, with http upgraded to https. Each history change hides the activity's
 * action UI and, when the web view's j is non-empty, runs j followed by a checkAction call for the
 * new URL. The constructor's listener must be a CFPaymentActivity, because doUpdateVisitedHistory
 * casts it to one.
 */
package checkout.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;

import callbacks.ActivityCallback;

import org.json.JSONObject;

import java.util.HashMap;

public class CheckoutWebViewClient extends WebViewClient {

    public final CFWebView webView;
    public final ActivityCallback listener;

    public CheckoutWebViewClient(CFWebView cfWebView, ActivityCallback listener) {
        this.webView = cfWebView;
        this.listener = listener;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        ((CFPaymentActivity) listener).hideActionUI();

        if ((!url.startsWith("https://www.cashfree.com/") || !url.startsWith("https://payments.cashfree.com/")) && !this.webView.j.isEmpty()) {
            // j is prepended, so its script runs before checkAction. JSONObject.quote wraps the
            // URL in double quotes and escapes quotes and backslashes, so any URL becomes a valid
            // script string.
            webView.evaluateJavascript(this.webView.j + " checkAction(" + JSONObject.quote(url) + ");", null);
        }
        // Only pages under the payments host get the app version passed to their setAPPVersion
        // function.
        if (url.startsWith("https://payments.cashfree.com/")) {
            webView.evaluateJavascript(" setAPPVersion('1.5.1');", null);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String referer = "https://www.cashfree.com/";
        HashMap<String, String> reqHeaders = new HashMap<>();
        // A non-empty m replaces the default Referer value.
        reqHeaders.put("Referer", webView.m.isEmpty() ? referer : webView.m);
        // String.replace swaps every occurrence of the scheme text, not only the first.
        url = url.startsWith("http://") ? url.replace("http://", "https://") : url;
        webView.loadUrl(url, reqHeaders); // Makes sure we maintain the referer
        // Returning true stops WebView from also loading the original URL itself, which would
        // happen without the Referer header.
        return true;
    }
}
