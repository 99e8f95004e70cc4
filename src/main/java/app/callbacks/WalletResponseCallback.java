/*
 * Routes the wallet-history reply of ActivityWallet to ActivityWallet.applyHistoryResponse; an error reply shows its "message". The loader is dismissed first.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.ActivityWallet;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletResponseCallback implements Callback<String> {
    public final ActivityWallet activity;

    public WalletResponseCallback(ActivityWallet activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                ActivityWallet.applyHistoryResponse(activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
    }
}
