/*
 * Handles the reply to a request made from a SangamGame screen. The screen's loader is dismissed
 * first. A successful non-null body goes to SangamGame.handleWalletResponse, and other replies
 * have the "message" of their JSON error body shown as a long toast. Network failures dismiss the
 * loader and print the error without telling the user. The SangamGame instance is both the
 * loader's owner and the toast's context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SangamGameCallback implements retrofit2.Callback<String> {

    public final SangamGame game;

    public SangamGameCallback(SangamGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

        System.out.println(response);

        // Dismissed before any branch so the loader is closed even when a handler below throws.
        this.game.loader.dismiss();

        if (response.isSuccessful()) {
            if (response.body() == null) {
                this.game.loader.dismiss();

                try {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();

                try {
                    // Exceptions thrown by the handler are caught and printed; the loader is
                    // already gone by then.
                    SangamGame.handleWalletResponse(this.game, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            this.game.loader.dismiss();

            try {
                this.game.loader.dismiss();

                // The error body must be JSON with a "message" key; otherwise the catch prints the
                // exception and no toast is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");

        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        this.game.loader.dismiss();
        t.printStackTrace();
    }
}
