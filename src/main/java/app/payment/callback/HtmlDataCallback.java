/*
 * Handles a response whose body is an HTML page: on a 2xx status it hides the form, shows the web
 * view, configures that web view and renders the HTML in place. The web view gets a JavaScript
 * bridge built from the activity and an UpiIntentChooserWebViewClient, so upi: links open an app
 * chooser and other links load in place. The loading dialog is closed when the response arrives,
 * reopened before rendering, and closed again by the web view client when the page finishes.
 */
package app.payment.callback;

import android.view.View;
import android.webkit.WebSettings;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class HtmlDataCallback implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public HtmlDataCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is dismissed on every response, so a non-2xx status leaves the form on screen
        // and does nothing else.
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            String responseDataPaytm = response.body();
            invokePaymentPage(responseDataPaytm);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        userDetailsActivity.loadingDialog.dismiss();
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }

    private void invokePaymentPage(String responseData) {
        userDetailsActivity.loadingDialog.dialog.show();
        PaymeroUserDetailsActivity.PaymentDoneBridge jsBridge = userDetailsActivity.new PaymentDoneBridge(userDetailsActivity);
        userDetailsActivity.webView.getSettings().setLightTouchEnabled(true);
        userDetailsActivity.webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before the HTML is loaded because injected objects become
        // visible to page scripts only after the next load; scripts reach it as AndroidFunction.
        userDetailsActivity.webView.addJavascriptInterface(jsBridge, "AndroidFunction");
        userDetailsActivity.webView.setWebViewClient(new UpiIntentChooserWebViewClient(userDetailsActivity));
        userDetailsActivity.webView.getSettings().setLoadsImagesAutomatically(true);
        userDetailsActivity.webView.getSettings().setDomStorageEnabled(true);
        userDetailsActivity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        userDetailsActivity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        userDetailsActivity.webView.getSettings().setLoadWithOverviewMode(true);
        userDetailsActivity.webView.getSettings().setUseWideViewPort(true);
        userDetailsActivity.webView.getSettings().setBuiltInZoomControls(false);
        userDetailsActivity.webView.getSettings().setSupportZoom(false);
        userDetailsActivity.webView.loadDataWithBaseURL(null, responseData, "text/html", "UTF-8", null);
    }
}
