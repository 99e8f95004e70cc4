package app.payment.callback;

import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import util.Helpers;

public class PaymentStatusFallbackCallback implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public PaymentStatusFallbackCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            userDetailsActivity.progressController().hide();
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.handlePaymentStatus(userDetailsActivity, response.body);
        }
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable e) {
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }

}
