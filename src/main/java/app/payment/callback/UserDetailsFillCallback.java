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
                JSONObject responseJson = new JSONObject(response.body());
                JSONObject customerData = responseJson.getJSONObject("message");
                userDetailsActivity.firstNameInput.setText(customerData.getString("firstname"));
                userDetailsActivity.lastNameInput.setText(customerData.getString("lastname"));
                userDetailsActivity.emailInput.setText(customerData.getString("email"));
                if (customerData.getString("postcode").equals("null")) {
                    userDetailsActivity.postcodeInput.setText("802164");
                } else {
                    userDetailsActivity.postcodeInput.setText(customerData.getString("postcode"));
                }
                userDetailsActivity.cityInput.setText(customerData.getString("city"));
                userDetailsActivity.addressInput.setText(customerData.getString("address"));
                userDetailsActivity.mobileInput.setText(customerData.getString("mobile"));
                userDetailsActivity.upiInput.setText(customerData.getString("upi"));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
    }

}
