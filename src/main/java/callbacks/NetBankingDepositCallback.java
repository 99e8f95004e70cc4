/*
 * Handles the test-view-profile reply for PaymentRupeeDeposit's net-banking form: when the request
 * succeeds, the user's stored details (the reply's "message" object) fill the form fields. A
 * reply that cannot be read leaves the form as it is; failures are logged.
 */
package callbacks;

import android.util.Log;

import com.pritador.project.sm.PaymentRupeeDeposit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetBankingDepositCallback implements Callback<String> {
    public final PaymentRupeeDeposit deposit;

    public NetBankingDepositCallback(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject details = new JSONObject(response.body()).getJSONObject("message");
                deposit.firstNameField.setText(details.optString("firstname"));
                deposit.lastNameField.setText(details.optString("lastname"));
                deposit.emailField.setText(details.optString("email"));
                deposit.postcodeField.setText(details.optString("postcode"));
                deposit.cityField.setText(details.optString("city"));
                deposit.addressField.setText(details.optString("address"));
                deposit.mobileField.setText(details.optString("mobile"));
            } catch (JSONException e) {
                Log.d("PaymentRupeeDeposit", "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("PaymentRupeeDeposit", "onFailure " + t.getMessage());
    }
}
