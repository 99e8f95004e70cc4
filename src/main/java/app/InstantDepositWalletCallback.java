/*
 * Hands the wallet-balance reply of ActivityInstantDeposit, decrypted with the request's Encoder, to
 * ActivityInstantDeposit.handleDepositResponse. The screen's loading dialog is dismissed first.
 */
package app;

import com.pritador.project.sm.ActivityInstantDeposit;

import common.Encoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class InstantDepositWalletCallback implements Callback<String> {
    public final ActivityInstantDeposit activity;
    public final Encoder encoder;

    public InstantDepositWalletCallback(ActivityInstantDeposit activity, Encoder encoder) {
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.dialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                ActivityInstantDeposit.handleDepositResponse(activity, new String(encoder.decrypt(response.body())).trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.dialog.dismiss();
        AppUtils.showRequestError(activity);
    }
}
