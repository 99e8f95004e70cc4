/*
 * The deposit guide reply of ActivityWebViewPaymentGateway ("how to deposit"), decrypted with the request's
 * Encoder: its "data" is the guide's link, opened in the app that shows it. The progress dialog is dismissed first.
 */
package common;

import android.content.Intent;
import android.net.Uri;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class DepositGuideCallback implements Callback<String> {
    public final ActivityWebViewPaymentGateway activity;
    public final Encoder encoder;

    public DepositGuideCallback(ActivityWebViewPaymentGateway activity, Encoder encoder) {
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progress.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject reply = new JSONObject(new String(encoder.decrypt(response.body())).trim());
                if (reply.optString("Code").equals("200")) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reply.getString("data"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progress.dismiss();
        AppUtils.showRequestError(activity);
    }
}
