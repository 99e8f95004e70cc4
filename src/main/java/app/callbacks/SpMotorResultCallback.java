/*
 * Hands the bazar-date reply of ActivitySPMotor to ActivitySPMotor.parseDates; an error reply shows its "message".
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.ActivitySPMotor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpMotorResultCallback implements Callback<String> {
    public final ActivitySPMotor activity;

    public SpMotorResultCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                ActivitySPMotor.parseDates(activity, body);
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
