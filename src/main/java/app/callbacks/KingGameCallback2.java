/*
 * Handles the reply to a request for ActivityKingGameSecondDigit. A non-null body goes, with the
 * activity, to the static onWalletResponse. A null body, or a response whose b() is false, is read
 * through response.c.z() and its message field is shown in a Toast. The activity's loader is
 * hidden at the top, so it closes on every response before any parsing. Method a only prints the
 * Throwable of a failed call.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameSecondDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ga.b;
import ga.d_2;
import ga.n_2;

public class KingGameCallback2 implements d_2<String> {

  public final ActivityKingGameSecondDigit activityKingGameSecondDigit;

  public KingGameCallback2(ActivityKingGameSecondDigit activity) {
    activityKingGameSecondDigit=activity;
  }

  @Override public void b(b<String> call, final n_2<String> response) {

    System.out.println(response);
    activityKingGameSecondDigit.loader.hide();
    if (response.b()) {
      if (response.b != null) {
        Log.i("onSuccess", response.b + "");
        String jsonresponse = response.b;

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
      activityKingGameSecondDigit.loader.hide();

      try {
        // A response.c.z() that fails to read raises IOException, which is printed here. In that
        // case no Toast is shown.
        JSONObject jsonObject = new JSONObject(response.c.z());
        Toast.makeText(activityKingGameSecondDigit, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      activityKingGameSecondDigit.loader.hide();
      try {
        activityKingGameSecondDigit.loader.hide();
        // All steps share one try, so an unreadable error body, or one without a message field, is
        // printed and nothing is shown.
        JSONObject jsonObject = new JSONObject(response.c.z());
        Toast.makeText(activityKingGameSecondDigit, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // This is logged on both error paths. A non-null body always returns earlier.
    Log.i("onEmptyResponse", "Returned empty response");


  }

  @Override public void a(b<String> call, Throwable t) {
    t.printStackTrace();
  }
}
