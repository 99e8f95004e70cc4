package app.payment.callback;

import android.util.Log;
import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import util.Helpers;

public class PayGLinkCallback implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public PayGLinkCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String paymentPageUrl = response.body;
            userDetailsActivity.formLayout.setVisibility(View.GONE);
            userDetailsActivity.webView.setVisibility(View.VISIBLE);
            Log.d("PaymeroUserDetail", "payG link: " + paymentPageUrl);
            PaymeroUserDetailsActivity.openPaymentLink(userDetailsActivity, paymentPageUrl);
        }
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable e) {
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }
}
