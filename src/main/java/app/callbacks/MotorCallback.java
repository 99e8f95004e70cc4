/*
 * Handles the reply to a bet placed from ActivityDPMotor. When response.isSuccessful() is true and the body
 * is non-null, the body goes to ActivityDPMotor.handleBetResponse. Otherwise the progress dialog
 * is dismissed and the message field of the JSON read from response.errorBody().string() is shown as a long
 * Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MotorCallback implements retrofit2.Callback<String> {

    public final ActivityDPMotor motorActivity;

    public MotorCallback(ActivityDPMotor motorActivity) {
        this.motorActivity = motorActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.body();
                try {
                    // This branch leaves progressDialog and submitState to handleBetResponse. Any
                    // exception from that handler is only printed.
                    ActivityDPMotor.handleBetResponse(motorActivity, responseStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // This branch, the branch where response.isSuccessful() is false and onFailure
                // reset submitState to "no" and clear gameList, as a refused bet does.
                motorActivity.submitState = "no";
                motorActivity.gameList.clear();
                motorActivity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject error = null;
                try {
                    if (response.errorBody() != null) {
                        error = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (error != null) {
                        Toast.makeText(motorActivity, error.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            motorActivity.submitState = "no";
            motorActivity.gameList.clear();
            // The dialog is dismissed before the try, so it closes even if reading or parsing the
            // error body throws.
            motorActivity.progressDialog.dismiss();
            try {
                motorActivity.progressDialog.dismiss();
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                Toast.makeText(motorActivity, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        motorActivity.submitState = "no";
        motorActivity.gameList.clear();
        motorActivity.progressDialog.dismiss();
        Toast.makeText(motorActivity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
