/*
 * Hands the wallet-balance reply of ActivityRedBracket to ActivityRedBracket.onWalletResponse; an error reply shows its "message".
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.ActivityRedBracket;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedBracketCallback2 implements Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketCallback2(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                ActivityRedBracket.onWalletResponse(activity, body);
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
        activity.loadingDialog.dismiss();
        t.printStackTrace();
    }
}
