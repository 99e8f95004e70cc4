/*
 * Handles the reply to a bank-details save for ActivityBankDetails. The progressDialog is hidden
 * first. Then, when response.isSuccessful() is true and the parsed body's Code is 200, the body's message is
 * shown in a short Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityBankDetails;

import helpers.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsCallback implements Callback<String> {

  public final ActivityBankDetails activity_bank_details;

  public BankDetailsCallback(ActivityBankDetails activity) {
    activity_bank_details=activity;}

  @Override public void onResponse(Call<String> call, Response<String> response) {

    activity_bank_details.progressDialog.hide();
    if (response.isSuccessful()) {
      try {
        JSONObject jsonObject = new JSONObject(response.body());
        // getInt accepts Code sent either as the number 200 or as the string "200". Any other code
        // shows nothing. A missing Code throws JSONException, which is only logged under the
        // ActivityBank tag.
        if (jsonObject.getInt("Code") == 200) {
          Toast.makeText(activity_bank_details, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        Log.d("ActivityBank", Helpers.newBuilder("JSONException ")
                .append(e.getMessage())
                .toString());
      }
    }
  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    activity_bank_details.progressDialog.hide();
    // The failure is passed to Helpers.logThrowable with an "onFailure " prefix and the
    // ActivityBank tag; nothing is shown to the user.
    Helpers.logThrowable(t, Helpers.newBuilder("onFailure "), "ActivityBank");

  }
}
