/*
 * Second callback for JodiGamesEX, which forwards a successful, non-empty JSON string to
 * JodiGamesEX.handleDatesResponse. It touches no dialog and shows no Toast. Empty bodies are
 * logged, and unsuccessful replies and network failures only print a stack trace.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.JodiGamesEX;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiGamesRetryCallback implements Callback<String> {

    public final JodiGamesEX activity;


    public JodiGamesRetryCallback(JodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // Exceptions from the handler are printed and dropped rather than thrown out
                    // of onResponse.
                    JodiGamesEX.handleDatesResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // an empty body cannot be handled
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                // a failed response cannot be handled; it is only logged
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // No feedback is shown to the user on a network failure.
        t.printStackTrace();

    }

}
