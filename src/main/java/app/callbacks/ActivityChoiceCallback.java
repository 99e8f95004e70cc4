/*
 * Handles the server reply to a request made for an ActivityChoicePanna screen. It first dismisses
 * that screen's progress dialog. A successful reply with a body goes to
 * ActivityChoicePanna.handleWalletResult. Any other reply has its JSON error body read, and that
 * body's "message" is shown as a long toast. Network failures also dismiss the dialog and show the
 * throwable's message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChoiceCallback implements retrofit2.Callback<String> {

    public final ActivityChoicePanna activity;

    public ActivityChoiceCallback(ActivityChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        System.out.println(response);

        // Dismissed before branching so the dialog closes whatever the outcome; the later dismiss
        // calls on each branch repeat this.
        this.activity.progressDialog.dismiss();

        if (response.isSuccessful()) {
            if (response.body() == null) {
                this.activity.progressDialog.dismiss();

                try {
                    // A successful reply with a null body may also lack an error body; then only
                    // the log line runs.
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(this.activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();

                try {
                    // Any exception from the handler is caught and printed, so a body it cannot
                    // handle leaves the screen as it is, with the dialog already closed.
                    ActivityChoicePanna.handleWalletResult(this.activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.activity.progressDialog.dismiss();

            try {
                this.activity.progressDialog.dismiss();

                // The error body is expected as JSON with a "message" key; if it cannot be read or
                // parsed, the catch prints the exception and no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressDialog.dismiss();
        // Prefixing an empty string turns a null message into the text "null" instead of passing
        // null to makeText.
        Toast.makeText(this.activity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
