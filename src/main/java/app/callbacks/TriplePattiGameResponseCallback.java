/*
 * Handles the wallet reply for TriplePattiGame. The loader is dismissed as soon as any reply
 * arrives. A successful reply with a body goes to TriplePattiGame.applyWalletResponse, and an
 * empty or HTTP-error reply tries to toast the message from the JSON error body. A network failure
 * prints the stack trace and dismisses the loader.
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

public class TriplePattiGameResponseCallback implements Callback<String> {
    
    public final TriplePattiGame game;
    
    public TriplePattiGameResponseCallback(TriplePattiGame game) {
        this.game = game;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        game.loader.dismiss();
        
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                
                try {
                    // Parse the response using the game's static method
                    TriplePattiGame.applyWalletResponse(game, jsonResp);
                    // Returning skips the final log line, which the two error branches reach.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                game.loader.dismiss();
                JSONObject root;
                try {
                    // NullPointerException is caught along with the JSON and IO errors, so a
                    // missing error body skips the toast without ending the callback abruptly.
                    root = new JSONObject(response.errorBody().string());
                    String message = root.getString("message");
                    Toast.makeText(game, message, Toast.LENGTH_LONG).show();
                } catch (JSONException | IOException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.loader.dismiss();
            try {
                game.loader.dismiss();
                // The broad catch absorbs a null error body, unreadable text or a missing message,
                // and only the toast is lost.
                JSONObject root = new JSONObject(response.errorBody().string());
                String message = root.getString("message");
                Toast.makeText(game, message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        game.loader.dismiss();
    }
}
