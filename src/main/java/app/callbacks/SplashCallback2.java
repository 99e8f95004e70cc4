/*
 * Handles a reply for SplashScreen. When response.isSuccessful() is true, a non-null body is only logged.
 * Error replies show the message field of the JSON read from response.errorBody().string() as a long Toast, using
 * the splash screen as context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SplashScreen;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashCallback2 implements retrofit2.Callback<String> {

    public final SplashScreen splashScreen;

    public SplashCallback2(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.body();
                // A successful body triggers no further action on the splash screen.
                return;
            } else if (response.errorBody() != null) {
                try {
                    JSONObject error = new JSONObject(response.errorBody().string());
                    Toast.makeText(splashScreen, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any exception while reading or parsing the error, including a missing message field,
            // is caught and printed.
            try {
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                Toast.makeText(splashScreen, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Call failures are only printed.
        t.printStackTrace();
    }
}
