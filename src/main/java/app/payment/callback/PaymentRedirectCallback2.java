package app.payment.callback;

import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import util.Helpers;

public class PaymentRedirectCallback2 implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public PaymentRedirectCallback2(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String paymentDataUrl = response.body;
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.openPaymentLink(userDetailsActivity, paymentDataUrl);
        }
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable e) {
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }
}
