/*
 * Prefills the user-details form from a JSON response: on a 2xx status it reads the object under
 * "message" and copies its firstname, lastname, email, postcode, city, address, mobile and upi
 * values into the matching inputs. Parse errors and network failures are only logged, and the form
 * is left as it was.
 */
package app.payment.callback;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class UserDetailsFillCallback implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public UserDetailsFillCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            try {
                // new JSONObject and getJSONObject throw before any input is set, so a non-JSON
                // body or a missing "message" key leaves every field untouched.
                JSONObject responseJson = new JSONObject(response.body());
                JSONObject customerData = responseJson.getJSONObject("message");
                // optString never throws; a missing key yields an empty string, so an absent field
                // clears its input instead of aborting the fill.
                userDetailsActivity.firstNameInput.setText(customerData.optString("firstname"));
                userDetailsActivity.lastNameInput.setText(customerData.optString("lastname"));
                userDetailsActivity.emailInput.setText(customerData.optString("email"));
                // In Android's org.json, optString turns a JSON null into the text "null", which
                // is compared here; in that case the fixed default postcode is set instead.
                if (customerData.optString("postcode").equals("null")) {
                    userDetailsActivity.postcodeInput.setText("802164");
                } else {
                    userDetailsActivity.postcodeInput.setText(customerData.optString("postcode"));
                }
                userDetailsActivity.cityInput.setText(customerData.optString("city"));
                userDetailsActivity.addressInput.setText(customerData.optString("address"));
                userDetailsActivity.mobileInput.setText(customerData.optString("mobile"));
                userDetailsActivity.upiInput.setText(customerData.optString("upi"));
            } catch (JSONException ignored) {
                Helpers.logError(ignored, Helpers.newMessage("onResponse "), "PaymeroUserDetail");
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        userDetailsActivity.loadingDialog.dismiss();
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }

}
