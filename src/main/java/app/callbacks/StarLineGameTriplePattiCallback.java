/*
 * Handles the bet reply for ActivityStarLineGameTriplePatti. A successful reply with a body goes
 * to the activity's static handleBetResponse. Any other outcome sets betInProgress to "no", clears
 * betList and dismisses the loader. For the HTTP-level outcomes, it also tries to show the message
 * from the JSON error body as a long toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineGameTriplePattiCallback implements Callback<String> {
    
    public final ActivityStarLineGameTriplePatti activity;
    
    public StarLineGameTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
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
                    ActivityStarLineGameTriplePatti.handleBetResponse(activity, jsonResp);
                    // This is the only path that leaves betInProgress and betList untouched.
                    // Returning also skips the final log line.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.betInProgress = "no";
                activity.betList.clear();
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject root;
                try {
                    // A null error body is replaced with "{}", which parses to an empty object.
                    // getString("message") on that object throws JSONException, which is caught
                    // below, so no toast is shown.
                    root = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                    
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    root = null;
                }
                try {
                    String message = root.getString("message");
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
            }
        } else {
            // This is the same reset as in the empty-body branch. It runs before the error body is
            // read, so it takes effect even if parsing fails.
            activity.betInProgress = "no";
            activity.betList.clear();
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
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
        // A network failure resets the bet state the same way but shows no message.
        activity.betInProgress = "no";
        activity.betList.clear();
        activity.loader.dismiss();
        t.printStackTrace();
    }
}
