/*
 * Handles the reply to a triple-patti bid request for a TriplePattiGame screen. A successful
 * non-null body goes to TriplePattiGame.applyBidResponse. Every other outcome sets bidState to
 * "no", clears gameList and dismisses the loader, and shows the error body's message in a toast
 * when it has one.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.TriplePattiGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TriplePattiCallback2 implements retrofit2.Callback<String> {
    public TriplePattiCallback2(TriplePattiGame game) {
        this.game = game;
    }

    public final TriplePattiGame game;

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        // Failure resets the same three pieces of state as the error paths below, so the screen
        // leaves its loading state with no pending game entries.
        game.bidState = "no";
        game.gameList.clear();
        game.loader.dismiss();
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // This path does not dismiss the loader itself; anything applyBidResponse
                    // throws is only printed.
                    TriplePattiGame.applyBidResponse(game, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                game.bidState = "no";
                game.gameList.clear();
                game.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject message = null;
                try {
                    if (response.errorBody() != null) {
                        message = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (message != null) {
                        Toast.makeText(game, message.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.bidState = "no";
            game.gameList.clear();
            game.loader.dismiss();
            try {
                game.loader.dismiss();
                // The toast appears only if the error body is JSON with a message key; otherwise
                // the exception is printed and no text is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only on the error paths, since the success path returns before it.
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
