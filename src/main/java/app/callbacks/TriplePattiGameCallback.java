/*
 * Handles the dates reply for the TriplePattiGame screen. A successful reply with a body is passed
 * to TriplePattiGame.applyDatesResponse. An empty body or an HTTP error dismisses the loader and
 * tries to toast the message field of the JSON error body. Network failures are only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.TriplePattiGame;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TriplePattiGameCallback implements Callback<String> {
    public final TriplePattiGame game;
    
    public TriplePattiGameCallback(TriplePattiGame game) {
        this.game = game;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                try {
                    // This branch does not dismiss the loader itself. It needs no return, because
                    // nothing follows the if-else and the method simply ends.
                    TriplePattiGame.applyDatesResponse(game, jsonResp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                game.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject root;
                try {
                    // A null error body becomes "", which is not valid JSON. The catch then
                    // substitutes an empty JSONObject, whose missing message makes getString throw
                    // JSONException below, so no toast appears.
                    root = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "");
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    root = new JSONObject();
                }
                try {
                    String message = root.getString("message");
                    Toast.makeText(game, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The empty-response log is written only on this empty-body branch.
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                // The dialog is dismissed inside the try, before the error body is read. A failure
                // while reading the body is caught by the broad catch, and the dialog has already
                // closed.
                game.loader.dismiss();
                JSONObject root = new JSONObject(response.errorBody().string());
                String message = root.getString("message");
                Toast.makeText(game, message, Toast.LENGTH_LONG).show();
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
