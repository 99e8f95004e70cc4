/*
 * Handles a reply for SplashScreen. When response.b() is true, a non-null body is only logged.
 * Error replies show the message field of the JSON read from response.c.z() as a long Toast, using
 * the splash screen as context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SplashScreen;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashCallback2 implements ga.d_2<String> {

    public final SplashScreen splashScreen;

    public SplashCallback2(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String body = response.b;
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.b;
                // A successful body triggers no further action on the splash screen.
                return;
            } else {
                try {
                    JSONObject error = new JSONObject(response.c.z());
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
                JSONObject errorObj = new JSONObject(response.c.z());
                Toast.makeText(splashScreen, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Call failures are only printed.
        t.printStackTrace();
    }
}
