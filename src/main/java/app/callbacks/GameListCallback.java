/*
 * Handles the reply to a request made for a SinglePattiGamesEX screen. A non-null body goes, with
 * the activity, to the static SinglePattiGamesEX.handleJodiResponse. A null body, or a response
 * whose isSuccessful() is false, has the string from response.errorBody().string() parsed, and its message field is shown in
 * a Toast. The activity's progressHelper is hidden first on every response. onFailure only prints
 * the Throwable of a failed call.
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

public class GameListCallback implements Callback<String> {

  public final SinglePattiGamesEX single_patti_games;

  public GameListCallback(SinglePattiGamesEX activity) {
    single_patti_games=activity;
  }

  @Override public void onResponse(Call<String> call, final Response<String> response) {

    System.out.println(response);
    single_patti_games.progressHelper.dismiss();
    if (response.isSuccessful()) {
      if (response.body() != null) {
        Log.i("onSuccess", response.body() + "");
        String jsonresponse = response.body();

        try {

          // All parsing and screen updates happen in the static handler. Any exception it throws
          // is caught below and only printed, so a malformed body produces no message for the
          // user.
          SinglePattiGamesEX.handlePattiResponse(single_patti_games,jsonresponse);
          return;

        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      single_patti_games.progressHelper.dismiss();
      System.out.println("dsegfff");

      try {
        // Parsing and the Toast share one try, so an unreadable error body or a missing message
        // field is printed and nothing is shown.
        if (response.errorBody() != null) {
          JSONObject jsonObject = new JSONObject(response.errorBody().string());
          Toast.makeText(single_patti_games, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      single_patti_games.progressHelper.dismiss();
      try {
        single_patti_games.progressHelper.dismiss();
        System.out.println("dsegfff");
        JSONObject jsonObject = new JSONObject(response.errorBody().string());
        Toast.makeText(single_patti_games, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // This is logged on both error paths. A non-null body always returns earlier.
    Log.i("onEmptyResponse", "Returned empty response");


  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
  }
}
