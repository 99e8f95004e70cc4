/*
 * Hands the wallet-balance reply of ActivityDPMotor to ActivityDPMotor.handleWalletResponse; an error reply shows its "message".
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.ActivityDPMotor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DPMotorResultCallback implements Callback<String> {
    public final ActivityDPMotor activity;

    public DPMotorResultCallback(ActivityDPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                ActivityDPMotor.handleWalletResponse(activity, body);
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
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
