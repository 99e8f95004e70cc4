/*
 * ActivityWebViewPaymentGateway's WebViewClient: a "upi:" link of the gateway page opens a UPI app
 * (result 4500, read in onActivityResult), or says that none is installed; other links open in the same
 * view. The progress dialog closes when a page has loaded.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

public class PaymentWebViewClient extends WebViewClient {
    public final ActivityWebViewPaymentGateway activity;

    public PaymentWebViewClient(ActivityWebViewPaymentGateway activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("upi:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(Intent.createChooser(intent, "Pay using"), 4500);
            } else {
                Toast.makeText(activity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progress.dismiss();
    }
}
