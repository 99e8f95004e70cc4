/*
 * Handles a server reply for ActivityWacSsg. progressDialog is closed for every reply. A
 * successful reply with a body is passed to ActivityWacSsg.handleResponse, which does all work
 * with the JSON. Otherwise errorBody is parsed, and its "message" is shown in a long Toast.
 * Exceptions are printed and never propagated.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacSsg;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WacSsgCallback implements Callback<String> {
    public final ActivityWacSsg activity;
    public WacSsgCallback(ActivityWacSsg activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // Prints the raw response object to standard output before any branch.
        System.out.println(response);

        // Closing the dialog before branching means it never stays open after a server reply,
        // successful or not.
        activity.progressDialog.dismiss();

        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // handleResponse receives the activity and the raw JSON text; exceptions it
                    // throws stop here with a printed trace.
                    ActivityWacSsg.handleResponse(activity, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The early return keeps the "onEmptyResponse" log for the error branches only.
                return;
            }  else {
                activity.progressDialog.dismiss();
                // Kept outside the try so the following block can use it. The two blocks each
                // catch only the checked exceptions their own calls declare.
                JSONObject jsonObject1 = null;
                System.out.println("dsegfff");
                try {
                    if (response.errorBody() != null) {
                        jsonObject1 = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jsonObject1 != null) {
                        Toast.makeText(activity, jsonObject1.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                // One catch of Exception below covers reading errorBody, JSON parsing and the
                // "message" lookup.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
