/*
 * Handles the reply to a request for ActivityKingGameSecondDigit. A non-null body goes, with the
 * activity, to the static onWalletResponse. A null body, or a response whose isSuccessful() is false, is read
 * through response.errorBody().string() and its message field is shown in a Toast. The activity's loader is
 * hidden at the top, so it closes on every response before any parsing. onFailure prints the
 * Throwable of a failed call and hides the loader.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameSecondDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KingGameCallback2 implements Callback<String> {

  public final ActivityKingGameSecondDigit activityKingGameSecondDigit;

  public KingGameCallback2(ActivityKingGameSecondDigit activity) {
    activityKingGameSecondDigit=activity;
  }

  @Override public void onResponse(Call<String> call, final Response<String> response) {

    System.out.println(response);
    activityKingGameSecondDigit.loader.dismiss();
    if (response.isSuccessful()) {
      if (response.body() != null) {
        Log.i("onSuccess", response.body() + "");
        String jsonresponse = response.body();

        try {
          // Any exception from onWalletResponse is printed and ends the call, so a body it rejects
          // produces no Toast.
          ActivityKingGameSecondDigit.onWalletResponse(activityKingGameSecondDigit,jsonresponse);
          return;

        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      activityKingGameSecondDigit.loader.dismiss();

      try {
        // A response.errorBody().string() that fails to read raises IOException, which is printed here. In that
        // case no Toast is shown.
        JSONObject jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "");
        Toast.makeText(activityKingGameSecondDigit, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      activityKingGameSecondDigit.loader.dismiss();
      try {
        activityKingGameSecondDigit.loader.dismiss();
        // All steps share one try, so an unreadable error body, or one without a message field, is
        // printed and nothing is shown.
        JSONObject jsonObject = new JSONObject(response.errorBody().string());
        Toast.makeText(activityKingGameSecondDigit, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // This is logged on both error paths. A non-null body always returns earlier.
    Log.i("onEmptyResponse", "Returned empty response");


  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activityKingGameSecondDigit.loader.dismiss();
  }
}
