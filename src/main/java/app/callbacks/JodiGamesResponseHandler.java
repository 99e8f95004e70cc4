/*
 * Handles the Retrofit reply to a bet placed from a JodiGamesEX screen, and a successful body goes
 * whole to JodiGamesEX.handleBetResponse. A successful reply with no body, an error status and a
 * network failure each set betInProgress to "no", clear games and dismiss progressDialog. The two
 * reply cases also try to toast the "message" of the JSON error body.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.JodiGamesEX;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JodiGamesResponseHandler implements Callback<String> {
    /**
     * Screen whose betInProgress, games and progressDialog are reset on failure; it is also the
     * toast context.
     */
    public final JodiGamesEX jodiGamesActivity;

    public JodiGamesResponseHandler(JodiGamesEX activity) {
        this.jodiGamesActivity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String result = response.body();
                try {
                    // Use a method in JodiGamesEX to handle the response
                    JodiGamesEX.handleBetResponse(jodiGamesActivity, result);
                    // Returns both on success and when the handler throws, so neither the reset
                    // nor the closing log follows a handled body.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // The reset happens before the error body is touched, so a failed read cannot
                // leave the dialog showing.
                jodiGamesActivity.betInProgress = "no";
                jodiGamesActivity.games.clear();
                jodiGamesActivity.progressDialog.dismiss();

                JSONObject jsonError = null;
                try {
                    System.out.println("dsegfff");
                    if (response.errorBody() != null) {
                        jsonError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A read failure above leaves jsonError null, and this check then shows no toast
                // instead of raising a second error.
                try {
                    if (jsonError != null) {
                        Toast.makeText(jodiGamesActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            jodiGamesActivity.betInProgress = "no";
            jodiGamesActivity.games.clear();
            jodiGamesActivity.progressDialog.dismiss();
            // Wrapped in a catch-all, so a null error body, bad JSON or a missing "message" key
            // prints a trace and shows nothing.
            try {
                jodiGamesActivity.progressDialog.dismiss();
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Toast.makeText(jodiGamesActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        jodiGamesActivity.betInProgress = "no";
        jodiGamesActivity.games.clear();
        jodiGamesActivity.progressDialog.dismiss();
    }
}
