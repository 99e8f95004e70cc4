package app.payment.callback;

import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;
import common.Helpers;

public class PaymentResultCallback implements ApiCallback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymentResultCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> apiResponse) {
        activity.loadingDialog.dismiss();

        if (apiResponse.isSuccessful()) {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.handlePaymentResponse(activity, apiResponse.body);
        }
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable throwable) {
        Helpers.logFailure(throwable, Helpers.newBuilder("onFailure "), "PaymeroUserDetail");
    }
}
