/*
 * Routes the reply for ActivityChoicePanna. A non-null body goes to ActivityChoicePanna.loadDates.
 * Error bodies, read through response.errorBody().string(), are shown as a toast of their "message".
 * progressDialog is dismissed on both error paths but not on the success path in this file. onFailure
 * also dismisses it and shows a toast on a failure.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoicePannaDatesCallback implements retrofit2.Callback<String> {
    public final ActivityChoicePanna activity;

    public ChoicePannaDatesCallback(ActivityChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            // This branch runs when response.isSuccessful() holds but response.body() is null.
            if (response.body() == null) {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                Log.i("onSuccess", response.body());

                try {
                    // Exceptions from loadDates are caught and printed, so they never reach the
                    // caller.
                    ActivityChoicePanna.loadDates(activity, response.body());
                }catch (Exception e){e.printStackTrace();}

            }
        }else{
            // A non-success reply with an unreadable error body gives no toast, only a printed
            // stack trace.
            try {
                activity.progressDialog.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
