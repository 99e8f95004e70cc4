/*
 * Does the same as PaymentStatusCallback, line for line: after the dialog is dismissed, a 2xx
 * response hides the action bar and form, shows the web view and hands the body to
 * handlePaymentStatus, while a network failure is only logged.
 */
package app.payment.callback;

import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PaymentStatusFallbackCallback implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public PaymentStatusFallbackCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            userDetailsActivity.getSupportActionBar().hide();
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            // The body is passed to handlePaymentStatus as a plain string, unparsed here.
            PaymeroUserDetailsActivity.handlePaymentStatus(userDetailsActivity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        userDetailsActivity.loadingDialog.dismiss();
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }

}
