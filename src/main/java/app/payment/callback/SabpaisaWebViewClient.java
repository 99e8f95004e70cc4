/*
 * Web view client that keeps every link in the same web view and, when the link's host contains a
 * fixed gateway name, shows a warning toast and holds the loading dialog for five seconds. Load
 * errors are only logged, and onPageFinished also dismisses the dialog, so the dialog closes at
 * whichever comes first, the finished page or the timer.
 */
package app.payment.callback;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import java.net.URI;
import java.net.URISyntaxException;

public class SabpaisaWebViewClient extends WebViewClient {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public SabpaisaWebViewClient(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("PaymeroUserDetail", "Processing webview url click...");
        String theDomain = "";
        try {
            URI uri = new URI(url);
            theDomain = uri.getHost();
            if (theDomain == null) theDomain = "";
            if (theDomain.startsWith("www.")) theDomain = theDomain.substring(4);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (theDomain.contains("sabpaisa")) {
            Toast.makeText(userDetailsActivity, "During the payment process, Please do not close this window or click the Button", Toast.LENGTH_SHORT).show();
            // Keep the loading dialog up for a few seconds while the gateway page loads
            userDetailsActivity.loadingDialog.dialog.show();
            userDetailsActivity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    userDetailsActivity.loadingDialog.dismiss();
                }
            }, 5000L);
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("PaymeroUserDetail", "Error: " + description);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        userDetailsActivity.loadingDialog.dismiss();
    }
}
