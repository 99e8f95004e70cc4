/*
 * Prefills the PaymentRupeeDeposit form from a profile reply. When response.b() is true, the JSON
 * object under the message key in response.b supplies the first name, last name, email, postcode,
 * city, address and mobile fields.
 */
package app.callbacks;

import com.pritador.project.sm.PaymentRupeeDeposit;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCallback implements ga.d_2<String> {

    public final PaymentRupeeDeposit deposit;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()){
            try {
                // getString throws on the first missing key, and the empty catch swallows it.
                // Fields set before that key show the new text, and later fields keep their old
                // text.
                JSONObject object = new JSONObject(response.b);
                JSONObject data = object.getJSONObject("message");
                deposit.nameField.setText(data.getString("firstname"));
                deposit.lastNameField.setText(data.getString("lastname"));
                deposit.emailField.setText(data.getString("email"));
                deposit.pinCodeField.setText(data.getString("postcode"));
                deposit.cityField.setText(data.getString("city"));
                deposit.addressField.setText(data.getString("address"));
                deposit.phoneNoField.setText(data.getString("mobile"));
            } catch (JSONException e) {
             }
        }
    }

    /**
     * A failure leaves the form unchanged.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {

    }

    public ProfileCallback(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;
    }
}
