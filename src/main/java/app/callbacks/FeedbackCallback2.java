/*
 * Completes a feedback submission by first dismissing the activity's loader and then reading the
 * response text as JSON. The "Code" string decides the outcome. Only "200" shows a success toast
 * and finishes the activity. Every other code, a JSON error or an unsuccessful HTTP response shows
 * "Sending failed ..." and leaves the activity open.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityFeedback;

import helpers.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackCallback2 implements Callback<String> {

   public final ActivityFeedback activity;

   public FeedbackCallback2(ActivityFeedback activity) {
       this.activity = activity;
   }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity,  Helpers.newBuilder("").append(t.getMessage()
        ).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissing before any branch means the loader is closed on every response, including
        // JSON failures.
        activity.loader.dismiss();
        if (response.isSuccessful()) {

            try {
                // A null body makes this constructor throw JSONException, which the catch turns
                // into the failure toast.
                JSONObject responseObject = new JSONObject( response.body());
                Log.d("TAG", "onResponse: " + responseObject);
                // getString coerces numbers, so {"Code":200} and {"Code":"200"} both match. A
                // missing "Code" throws and ends in the catch below.
                if (responseObject.getString("Code").equals("200")) {
                    activity.loader.dismiss();
                    Toast.makeText(activity, "Sent Successfully ...", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (responseObject.getString("Code").equals("204")) {
                    Toast.makeText(activity, "Sending failed ...", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Sending failed ...", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Sending failed ...", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "Sending failed ...", Toast.LENGTH_SHORT).show();
        }
    }
}
