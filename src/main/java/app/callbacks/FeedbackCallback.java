/*
 * Handles the reply to the feedback screen's request: the activity's loader is dismissed on every
 * outcome, and a JSON body whose Code is the string "200" copies data.name into the activity's
 * feedbackType.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityFeedback;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackCallback implements retrofit2.Callback<String> {

    public FeedbackCallback(ActivityFeedback feedback, String requestTag) {
        this.feedback = feedback;
        this.requestTag = requestTag;
    }

    public final ActivityFeedback feedback;
    public final String requestTag;

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        feedback.loader.dismiss();
        // String concatenation turns a null message into the text "null", so the toast always has
        // something to show.
        Toast.makeText(feedback, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Dismissed before the status check so the loader closes on unsuccessful replies too;
        // parse errors are only printed.
        feedback.loader.dismiss();

        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                Log.d("TAG", "onResponse: " + jsonObject);

                // Any Code other than "200" leaves feedbackType unchanged.
                if (jsonObject.getString("Code").equals("200")) {
                    JSONObject obj = jsonObject.getJSONObject("data");
                    feedback.feedbackType = obj.getString("name");
                    String mob = obj.getString("mobile");
                    Log.d("test_request", requestTag);

                } else {
                    jsonObject.getString("Code").equals("204");
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }
}
