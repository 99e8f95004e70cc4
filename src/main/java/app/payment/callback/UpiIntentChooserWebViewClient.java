/*
 * Web view client that routes upi: links out of the web view into a "Pay using" app chooser,
 * started for a result with request code 4600, and loads every other link in place. If no
 * installed app handles the upi: intent, a toast asks the user to install one; load errors are
 * only logged, and a finished page dismisses the loading dialog.
 */
package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

public class UpiIntentChooserWebViewClient extends WebViewClient {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public UpiIntentChooserWebViewClient(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("PaymeroUserDetail", "Processing webview url click...");
        if (url.startsWith("upi:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            Intent chooser = Intent.createChooser(intent, "Pay using");
            // The check is made on the bare ACTION_VIEW intent, so the toast appears only when no
            // installed app handles the upi: URL.
            if (intent.resolveActivity(userDetailsActivity.getPackageManager()) != null) {
                userDetailsActivity.startActivityForResult(chooser, 4600);
            } else {
                Toast.makeText(userDetailsActivity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        userDetailsActivity.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("PaymeroUserDetail", "Error: " + description);
    }

}
