/*
 * Shows the reply to bazar-days (the days the bazar of PlayGames runs) in its daysText; an error reply shows its "message".
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.PlayGames;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGamesBazarCallback implements Callback<String> {
    public final PlayGames activity;

    public PlayGamesBazarCallback(PlayGames activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                JSONObject days = new JSONObject(body);
                if (days.optString("Code").equals("200")) {
                    activity.daysText.setText(days.optString("data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
