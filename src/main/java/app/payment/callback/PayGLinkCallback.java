/*
 * Handles a response whose body is a payment page URL: on a 2xx status it swaps the form for the
 * web view and passes the URL to the activity's openPaymentLink to display.
 */
package app.payment.callback;

import android.util.Log;
import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PayGLinkCallback implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public PayGLinkCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is dismissed before the status check, so a non-2xx status just leaves the
        // form in place; network failures go to onFailure, which only logs them.
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String paymentPageUrl = response.body();
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            Log.d("PaymeroUserDetail", "payG link: " + paymentPageUrl);
            PaymeroUserDetailsActivity.openPaymentLink(userDetailsActivity, paymentPageUrl);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        userDetailsActivity.loadingDialog.dismiss();
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }
}
