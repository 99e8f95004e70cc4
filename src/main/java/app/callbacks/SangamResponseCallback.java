/*
 * Handles the reply to a Sangam game request. A non-null body goes to SangamGame.loadDates. Error
 * bodies, read through response.errorBody().string(), are shown as a toast of their "message". The activity's
 * loader is dismissed on both error paths but not on the success path in this file. onFailure only
 * prints the failure's stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SangamResponseCallback implements retrofit2.Callback<String> {
    public final SangamGame activity;

    public SangamResponseCallback(SangamGame activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            // This branch runs when response.isSuccessful() holds but response.body() is null, and the JSON error
            // body supplies the toast text.
            if (response.body() == null) {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                Log.i("onSuccess", response.body());

                try {
                    // Any exception from loadDates is caught and printed here, so it never reaches
                    // the caller.
                    SangamGame.loadDates(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // A non-success reply whose error body is not JSON, or has no "message", produces no
            // toast, only a printed stack trace.
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
