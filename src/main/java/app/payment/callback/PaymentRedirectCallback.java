package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PaymentRedirectCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymentRedirectCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        activity.loadingDialog.dismiss();

        if (apiResponse.isSuccessful()) {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.redirectLayout.setVisibility(View.VISIBLE);

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apiResponse.body()));
            Intent intent = Intent.createChooser(browserIntent, "Pay using");
            if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
        Helpers.logFailure(throwable, Helpers.newBuilder("onFailure "), "PaymeroUserDetail");
    }
}
