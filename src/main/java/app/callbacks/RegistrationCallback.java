/*
 * Handles a profile reply for ActivitySsg and builds the game request from it. When Code is "200",
 * it takes the name from data and builds a Request of type "registration" with the user ID and
 * INR. It wraps that Request in a Root stored on the activity and calls ActivitySsg.requestGame.
 * Other codes toast the message, HTTP errors toast the status code, and failures toast the
 * exception message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivitySsg;
import com.pritador.project.sm.DataModel.Request;
import com.pritador.project.sm.DataModel.Root;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationCallback implements Callback<String> {
    public final ActivitySsg activity;
    public final String userId;
    
    public RegistrationCallback(ActivitySsg activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body());
                Log.d("TAG", "onResponse: " + object);
                if (object.getString("Code").equals("200")) {
                    JSONObject data = object.getJSONObject("data");
                    String string = data.getString("name");
                    data.getString("mobile");
                    // The name fills two of the Request arguments. The "" + prefix turns userId
                    // into a string, which becomes "null" if userId is null.
                    activity.request = new Request("registration", "" + userId, "INR", string, string, "1", "1");
                    Log.d("test_request", activity.request.toString());
                    Log.d("test_request", userId);
                    activity.rootData = new Root(activity.request);
                    // requestGame is called only after request and rootData are set on the
                    // activity it receives.
                    ActivitySsg.requestGame(activity);
                } else {
                    Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A non-2xx reply shows just its numeric status code, for example "500".
            Toast.makeText(activity, "" + response.code(), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
