/*
 * Hands the wallet-balance reply of ActivityWithdrawal, decrypted with the request's Encoder, to
 * ActivityWithdrawal.updateWallet. The screen's progress dialog is dismissed first.
 */
package common;

import com.pritador.project.sm.ActivityWithdrawal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class WithdrawalWalletCallback implements Callback<String> {
    public final ActivityWithdrawal activity;
    public final Encoder encoder;

    public WithdrawalWalletCallback(ActivityWithdrawal activity, Encoder encoder) {
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progress.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                ActivityWithdrawal.updateWallet(activity, new String(encoder.decrypt(response.body())).trim());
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
