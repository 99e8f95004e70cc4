/*
 * Handles the version check that SplashScreen sends. A successful non-null body goes to
 * SplashScreen.onVersionResponse, which reads the status and download link. Error replies show the
 * message field of the JSON read from the error body as a long Toast; call failures are printed.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.SplashScreen;

import org.json.JSONObject;

public class SplashCallback implements retrofit2.Callback<String> {

    public final SplashScreen splashScreen;

    public SplashCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                SplashScreen.onVersionResponse(splashScreen, response.body());
            } else {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(splashScreen, error.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
