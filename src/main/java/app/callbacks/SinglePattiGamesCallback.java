/*
 * Handles the reply to a single-patti bid from SinglePattiGamesEX. A successful response with a
 * body is logged and passed with the activity to SinglePattiGamesEX.handleBidResponse, then the
 * method returns. Every other outcome resets the activity: bidState becomes "no", gameList is
 * cleared and progressHelper is dismissed. Those outcomes are a successful empty reply, an HTTP
 * error, and a network failure. For the two response cases, the error body's "message" is shown as
 * a long toast when it parses.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePattiGamesCallback implements retrofit2.Callback<String> {
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {
        if (apiResponse.isSuccessful()) {
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());
                try {
                    // Any exception from the handler is printed and swallowed, and in that case
                    // the reset steps are skipped.
                    SinglePattiGamesEX.handleBidResponse(this.game, (String) apiResponse.body());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                game.bidState = "no";
                game.gameList.clear();
                game.progressHelper.dismiss();
                System.out.println("dsegfff");

                JSONObject jsonObject = null;
                try {
                    // A 2xx reply without a body normally has no error body, so this path usually
                    // ends after the reset.
                    if (apiResponse.errorBody() != null) {
                        jsonObject = new JSONObject(apiResponse.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jsonObject != null) {
                        Toast.makeText(this.game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.bidState = "no";
            game.gameList.clear();
            game.progressHelper.dismiss();

            try {
                game.progressHelper.dismiss();
                // A null error body or text that is not JSON throws inside the try and is caught,
                // so only the toast is lost.
                JSONObject jsonObject = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after either path that doesn't return.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable paramThrowable) {
        // A transport failure gets only the reset, with no toast.
        paramThrowable.printStackTrace();
        game.bidState = "no";
        game.gameList.clear();
        game.progressHelper.dismiss();
    }

    public SinglePattiGamesCallback(SinglePattiGamesEX game) {
        this.game = game;
    }

    public final SinglePattiGamesEX game;
}
