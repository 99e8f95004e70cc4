/*
 * Handles the reply to a request from an ActivityStarLineGameSinglePatti screen. The screen's
 * loader is dismissed on every outcome. A successful non-null body goes to the static
 * handlePattiResponse along with the activity. Other replies show the "message" field of a JSON
 * error body as a long toast, when one can be read. Network failures dismiss the loader and only
 * print the error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineCallback implements retrofit2.Callback<String> {

    public final ActivityStarLineGameSinglePatti activity;

    public StarLineCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        System.out.println(response);

        // Closing the loader first means the handler below runs with the loader already hidden.
        this.activity.loader.dismiss();

        if (response.isSuccessful()) {
            if (response.body() == null) {
                this.activity.loader.dismiss();
                System.out.println("dsegfff");

                try {
                    // Sits in the same try as the toast, so a body lacking "message" throws a
                    // JSONException that is printed instead of shown.
                    JSONObject jObjError = null;
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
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
                    // The static handler receives the activity to update; any exception it throws
                    // is caught and printed.
                    ActivityStarLineGameSinglePatti.handlePattiResponse(this.activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.activity.loader.dismiss();
            try {
                this.activity.loader.dismiss();
                System.out.println("dsegfff");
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
        // No toast is shown here, so a network failure is silent apart from the stack trace.
        this.activity.loader.dismiss();
        t.printStackTrace();
    }
}
