/*
 * Takes the response body as a payment URL: on a 2xx status the form is hidden, the web view shown
 * and the activity's openPaymentLink is given the URL; network failures are only logged.
 */
package app.payment.callback;

import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PaymentRedirectCallback2 implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public PaymentRedirectCallback2(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String paymentDataUrl = response.body();
            // On a non-2xx status this block is skipped and the form stays on screen, with the
            // dialog already dismissed above.
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.openPaymentLink(userDetailsActivity, paymentDataUrl);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        userDetailsActivity.loadingDialog.dismiss();
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }
}
