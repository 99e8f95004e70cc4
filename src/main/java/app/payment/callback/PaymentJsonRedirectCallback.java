package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PaymentJsonRedirectCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymentJsonRedirectCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        activity.loadingDialog.dismiss();

        if (apiResponse.isSuccessful()) {
            activity.getSupportActionBar().hide();
            activity.detailsLayout.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.jsonRedirectLayout.setVisibility(View.VISIBLE);

            try {
                JSONObject responseJson = new JSONObject(apiResponse.body());
                String redirectUrl = responseJson.getString("data");

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                Intent intent = Intent.createChooser(browserIntent, "Pay using");
                if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
        Helpers.logFailure(throwable, Helpers.newBuilder("onFailure "), "PaymeroUserDetail");
    }
}
