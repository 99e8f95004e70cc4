/*
 * Receives the reply to a bid placed from ActivityDigitBasedJodi. A successful reply with a body
 * goes to the activity's static onBidResponse. An empty body, an HTTP error or a network failure
 * resets the activity's pending bet: betState becomes "no", the games list is cleared and the
 * loader is dismissed. After that, any JSON message in the error body is toasted.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityDigitBasedJodi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitBasedJodiResponseCallback implements Callback<String> {
    
    public final ActivityDigitBasedJodi activity;
    
    public DigitBasedJodiResponseCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                
                try {
                    // Reuse the existing static method
                    ActivityDigitBasedJodi.onBidResponse(activity, jsonResp);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // The same three reset steps appear in every path that does not reach
                // onBidResponse. The activity's pending bet data is therefore discarded whenever
                // the bid gets no usable body.
                activity.betState = "no";
                activity.games.clear();
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject root;
                try {
                    // A null error body, or text that cannot be read or parsed, leaves root null,
                    // and the null check below then shows no toast.
                    root = response.errorBody() != null ? new JSONObject(response.errorBody().string()) : null;
                    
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
            activity.games.clear();
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // errorBody() is read without a null check. A NullPointerException or bad JSON is
                // caught below, and only the toast is lost.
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
        activity.games.clear();
        activity.loader.dismiss();
    }
}
