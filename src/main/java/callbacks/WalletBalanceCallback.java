/*
 * Hands the wallet-balance reply of the Withdrawals tab (CancelWithdrawFragment) to CancelWithdrawFragment.handleWalletResponse; an error reply shows its "message". The fragment's progressDialog is dismissed first.
 */
package callbacks;

import android.widget.Toast;

import com.pritador.project.sm.ui.CancelWithdrawFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletBalanceCallback implements Callback<String> {
    public final CancelWithdrawFragment activity;

    public WalletBalanceCallback(CancelWithdrawFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                CancelWithdrawFragment.handleWalletResponse(activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getActivity(), error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
