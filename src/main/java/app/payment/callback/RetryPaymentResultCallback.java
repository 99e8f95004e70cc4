package app.payment.callback;

import android.view.View;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class RetryPaymentResultCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public RetryPaymentResultCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        activity.loadingDialog.dismiss();

        if (apiResponse.isSuccessful()) {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.handlePaymentResponse(activity, apiResponse.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
        Helpers.logFailure(throwable, Helpers.newBuilder("onFailure "), "PaymeroUserDetail");
    }
}
