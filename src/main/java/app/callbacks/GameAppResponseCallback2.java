/*
 * Hands the bazar-date reply of GameAppC (Single Digits) to GameAppC.handleDatesResponse; an error reply shows its "message". loadingHelper is dismissed first.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.GameAppC;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameAppResponseCallback2 implements Callback<String> {
    public final GameAppC activity;

    public GameAppResponseCallback2(GameAppC activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                GameAppC.handleDatesResponse(activity, body);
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
        activity.loadingHelper.dismiss();
        t.printStackTrace();
    }
}
