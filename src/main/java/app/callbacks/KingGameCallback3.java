/*
 * Handles a wallet response for ActivityKingGame. When response.isSuccessful() is true and response.body() is
 * non-null, the body goes to ActivityKingGame.handleWalletResponse. Otherwise the text from
 * response.errorBody().string() is parsed as JSON, and its "message" field is shown in a long toast. Unlike
 * WalletsReportCallback, no loading dialog is touched, and onFailure only prints the stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameCallback3 implements retrofit2.Callback<String> {
    public final ActivityKingGame game;

    public KingGameCallback3(ActivityKingGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> apiResponse) {
        System.out.println(apiResponse);
        if (apiResponse.isSuccessful()) {

            if (apiResponse.body() != null) {
                Log.i("onSuccess", apiResponse.body());

                String jsonResponse = apiResponse.body();
                try {
                    // Exceptions from handleWalletResponse are printed rather than rethrown, and
                    // both returns skip the closing log line.
                    ActivityKingGame.handleWalletResponse(game, jsonResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (apiResponse.errorBody() != null) {
                        jObjError = new JSONObject(apiResponse.errorBody().string());
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                // Parsing and the "message" lookup share one catch, so any failure leaves the user
                // with no toast.
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        throwable.printStackTrace();
    }
}
