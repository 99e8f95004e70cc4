/*
 * Handles the reply to a bid placed from ActivitySPMotor. A successful reply with a body is handed
 * to ActivitySPMotor.parseBids. An empty body, an HTTP error or a network failure resets the
 * pending bet: betState becomes "no", gameList is cleared and loadingDialog is dismissed. After
 * that, any message in the JSON error body is shown as a long toast, and a network failure toasts
 * "Network error" instead.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivitySPMotor;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SpMotorCallback2 implements Callback<String> {
    
    public final ActivitySPMotor activity;
    
    public SpMotorCallback2(ActivitySPMotor activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                
                try {
                    // Parse the response using the activity's static method
                    ActivitySPMotor.parseBids(activity, jsonResp);
                    // Returning skips the trailing log line, which runs only after the empty-body
                    // and error branches.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // The reset happens before the error body is read, so the bet is discarded even
                // when the error text cannot be parsed.
                activity.betState = "no";
                activity.gameList.clear();
                activity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject root;
                try {
                    // A missing error body, or text that is not JSON, leaves root null, and the
                    // null check below then shows no toast.
                    if (response.errorBody() != null) {
                        root = new JSONObject(response.errorBody().string());
                    } else {
                        root = null;
                    }
                    
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    root = null;
                }
                try {
                    if (root != null) {
                        String message = root.getString("message");
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
            }
        } else {
            activity.betState = "no";
            activity.gameList.clear();
            activity.loadingDialog.dismiss();
            try {
                activity.loadingDialog.dismiss();
                // errorBody() is read without a null check. Any exception, including
                // NullPointerException, is caught by the broad catch, and only the toast is lost.
                JSONObject root = new JSONObject(response.errorBody().string());
                String message = root.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.betState = "no";
        activity.gameList.clear();
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Network error", Toast.LENGTH_LONG).show();
    }
}
