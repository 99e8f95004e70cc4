/*
 * Hands the wallet-balance reply of ActivityWebViewPaymentGateway, decrypted with the request's Encoder,
 * to ActivityWebViewPaymentGateway.setWalletAmount. The progress dialog is dismissed first.
 */
package common;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class WalletCallback implements Callback<String> {
    public final ActivityWebViewPaymentGateway activity;
    public final Encoder encoder;

    public WalletCallback(ActivityWebViewPaymentGateway activity, Encoder encoder) {
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progress.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                ActivityWebViewPaymentGateway.setWalletAmount(activity, new String(encoder.decrypt(response.body())).trim());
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
