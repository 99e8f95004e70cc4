/*
 * Handles the reply to the new password that ResetPassword sends. A successful non-null body goes to
 * ResetPassword.onPasswordResetResponse, which opens Sign_in on Code 200 and otherwise shows the
 * message. Error replies show the message field of the error body as a long Toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.ResetPassword;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordCallback implements Callback<String> {

    public final ResetPassword activity;

    public ResetPasswordCallback(ResetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                ResetPassword.onPasswordResetResponse(activity, response.body());
            } else {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
