/*
 * Hands the getHighestWinners reply to ActivityHighestWinners.showWinners; an error reply shows its
 * "message". The screen's loading dialog is dismissed first.
 */
package app;

import android.widget.Toast;

import com.pritador.project.sm.ActivityHighestWinners;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HighestWinnersCallback implements Callback<String> {
    public final ActivityHighestWinners activity;

    public HighestWinnersCallback(ActivityHighestWinners activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.dialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ActivityHighestWinners.showWinners(activity, response.body());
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
        activity.dialog.dismiss();
        t.printStackTrace();
    }
}
