/*
 * Passes a dates reply for SinglePattiGamesEX to its handleDatesResponse when the reply is
 * successful and has a body. On an empty body or an error status it dismisses progressHelper and
 * shows the error body's "message" in a long toast. Transport failures only print a stack trace
 * and leave progressHelper as it is.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameInfoCallback implements Callback<String> {
    public final SinglePattiGamesEX games;

    public GameInfoCallback(SinglePattiGamesEX games) {
        this.games = games;
    }

    @Override public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String res = response.body();
                try {
                    // This class does not dismiss progressHelper on this path, and exceptions from
                    // the handler are caught and printed.
                    SinglePattiGamesEX.handleDatesResponse(games, res);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // Dismissed before the body is read, so the helper closes even when the error body
                // cannot be parsed.
                games.progressHelper.dismiss();
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(games, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                games.progressHelper.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(games, jObjError.getString("message"), Toast.LENGTH_LONG).show();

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
