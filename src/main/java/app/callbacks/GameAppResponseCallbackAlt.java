/*
 * Hands the reply to a Single Digits bid (users-bet) to GameAppC.handleBidResponse, which closes loadingHelper and thanks the user; an error reply shows its "message".
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.GameAppC;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameAppResponseCallbackAlt implements Callback<String> {
    public final GameAppC activity;

    public GameAppResponseCallbackAlt(GameAppC activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                GameAppC.handleBidResponse(activity, body);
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
