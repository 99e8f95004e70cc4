/*
 * Starts a payment in the UPI activity: the response body is treated as HTML and, on success,
 * rendered in the activity's web view with a JavaScript bridge and a PaymeroUpiWebViewClient
 * attached. A non-2xx status or a missing body is routed into onFailure, so every failure path
 * ends with the dialog dismissed, the error logged and a toast shown.
 */
package app.payment.callback;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUPIActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PaymeroUpiCallback implements Callback<String> {

    public final PaymeroUPIActivity upiActivity;

    public PaymeroUpiCallback(PaymeroUPIActivity upiActivity) {
        this.upiActivity = upiActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        upiActivity.loadingDialog.dismiss();
        String paymentUrl = response.body();
        // Example: a 500 response builds Exception("HTTP 500") and calls onFailure directly,
        // reusing its dismiss, log and toast.
        if (!response.isSuccessful() || paymentUrl == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.d("PaymeroUPI", "PaymeroUPI Response: " + paymentUrl);
        invokePaymentPage(paymentUrl);
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        upiActivity.loadingDialog.dismiss();
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUPI");
        Toast.makeText(upiActivity, "Unable to start UPI payment. Please try again.", Toast.LENGTH_LONG).show();
    }

    private void invokePaymentPage(String data) {
        // Reopened for the page load; PaymeroUpiWebViewClient.onPageFinished dismisses it once the
        // HTML has rendered.
        upiActivity.loadingDialog.dialog.show();
        PaymeroUPIActivity.UpiJsBridge upiJsBridge = upiActivity.new UpiJsBridge(upiActivity);
        upiActivity.webView.getSettings().setLightTouchEnabled(true);
        upiActivity.webView.getSettings().setJavaScriptEnabled(true);
        upiActivity.webView.addJavascriptInterface(upiJsBridge, "AndroidFunction");
        upiActivity.webView.setWebViewClient(new PaymeroUpiWebViewClient(upiActivity));
        upiActivity.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
