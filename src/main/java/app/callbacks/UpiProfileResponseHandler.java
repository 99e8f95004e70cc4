/*
 * Fills the profile fields of an OurUpiActivity screen from a Retrofit string response, dismissing
 * the loader on every reply and failure. A successful body is parsed as JSON whose "message"
 * member is an object holding the profile values. An error status does nothing more, and failures
 * are logged through Helpers.logError.
 */
package app.callbacks;

import com.pritador.project.sm.OurUpiActivity;

import helpers.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpiProfileResponseHandler implements Callback<String> {
    public final OurUpiActivity upiActivity;

    public UpiProfileResponseHandler(OurUpiActivity activity) {
        this.upiActivity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        upiActivity.loader.dismiss();

        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body()).getJSONObject("message");
                // Fields are set in order. If a key such as "email" is missing, getString throws
                // there: the first two fields keep their new text and the rest stay unchanged.
                upiActivity.firstNameField.setText(jsonObject.getString("firstname"));
                upiActivity.lastNameField.setText(jsonObject.getString("lastname"));
                upiActivity.emailField.setText(jsonObject.getString("email"));
                upiActivity.postcodeField.setText(jsonObject.getString("postcode"));
                upiActivity.cityField.setText(jsonObject.getString("city"));
                upiActivity.addressField.setText(jsonObject.getString("address"));
                upiActivity.mobileField.setText(jsonObject.getString("mobile"));
            } catch (JSONException e) {
                Helpers.logError(e, Helpers.startText("onResponse "), "OurUpiActivity");
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        upiActivity.loader.dismiss();
        Helpers.logError(t, Helpers.startText("onFailure "), "OurUpiActivity");
    }
}
