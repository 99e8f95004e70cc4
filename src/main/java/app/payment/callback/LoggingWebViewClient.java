/*
 * Web view client for the user-details activity that keeps every navigation inside the same web
 * view, logs load errors and dismisses the activity's loading dialog once a page finishes.
 */
package app.payment.callback;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

public class LoggingWebViewClient extends WebViewClient {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public LoggingWebViewClient(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("PaymeroUserDetail", "Processing webview url click...");
        // Loading the URL here and returning true keeps the click in this web view instead of
        // handing it to an outside browser.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("PaymeroUserDetail", "Error: " + description);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        userDetailsActivity.loadingDialog.dismiss();
    }

}
