/*
 * Prefills the PaymentRupeeDeposit form from a profile reply. When response.isSuccessful() is true, the JSON
 * object under the message key in response.body() supplies the first name, last name, email, postcode,
 * city, address and mobile fields.
 */
package app.callbacks;

import com.pritador.project.sm.PaymentRupeeDeposit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<String> {

    public final PaymentRupeeDeposit deposit;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null){
            try {
                // getString throws on the first missing key, and the empty catch swallows it.
                // Fields set before that key show the new text, and later fields keep their old
                // text.
                JSONObject object = new JSONObject(response.body());
                JSONObject data = object.getJSONObject("message");
                deposit.firstNameField.setText(data.getString("firstname"));
                deposit.lastNameField.setText(data.getString("lastname"));
                deposit.emailField.setText(data.getString("email"));
                deposit.postcodeField.setText(data.getString("postcode"));
                deposit.cityField.setText(data.getString("city"));
                deposit.addressField.setText(data.getString("address"));
                deposit.mobileField.setText(data.getString("mobile"));
            } catch (JSONException e) {
             }
        }
    }

    /**
     * A failure leaves the form unchanged.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }

    public ProfileCallback(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;
    }
}
