/*
 * Web view client for the UPI activity: every link is loaded inside the same web view, and the
 * activity's loading dialog is dismissed when a page finishes loading.
 */
package app.payment.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sm.paymero.PaymeroUPIActivity;

public class PaymeroUpiWebViewClient extends WebViewClient {
    public final PaymeroUPIActivity upiActivity;

    public PaymeroUpiWebViewClient(PaymeroUPIActivity upiActivity) {
        this.upiActivity = upiActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Errors go to the default WebViewClient handling, with no logging and no change to the
        // dialog.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        upiActivity.loadingDialog.dismiss();
    }
}
