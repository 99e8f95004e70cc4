/*
 * Handles the deposit form's submit button. It reads the seven text fields plus empId and
 * paymentAmount from the PaymentRupeeDeposit activity, and rejects the click if any field is
 * empty. It then picks one of three server calls. A "deposit" with requestFor "cod", and any
 * paymentType other than "deposit", both go through submitPayment with currency "INR" and hand the
 * response to PaymentRupeeDeposit.handleDepositResponse. A deposit with any other requestFor goes
 * through requestPaymentUrl and opens a redirect screen. All state lives on the activity, and
 * every failure callback closes it with finish.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sm.PaymentRupeeDeposit;
import com.pritador.project.sm.PaymentRupeeRedirectUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositClickListener implements View.OnClickListener {
    /**
     * The activity whose fields, apiService and identifiers every branch reads; it also serves as
     * the Context for every toast and intent.
     */
    public final PaymentRupeeDeposit deposit;

    @Override
    public void onClick(View view) {
        String firstName = deposit.firstNameField.getText().toString();
        String lastName = deposit.lastNameField.getText().toString();
        String email = deposit.emailField.getText().toString();
        String mobile = deposit.mobileField.getText().toString();
        String address = deposit.addressField.getText().toString();
        String city = deposit.cityField.getText().toString();
        String postcode = deposit.postcodeField.getText().toString();
        String empId = deposit.empId;
        String paymentAmount = deposit.paymentAmount;

        // The comparison is against the exact empty string with no trimming, so a field holding
        // only spaces passes; the check runs before any network call is made.
        if (firstName.equals("") || lastName.equals("") || email.equals("") ||
                mobile.equals("") || address.equals("") || city.equals("") || postcode.equals("")) {
            Toast.makeText(deposit, "Please input all correctly!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (deposit.paymentType.equals("deposit")) {
            // Inside a deposit, "cod" takes the same submitPayment route as the non-deposit
            // payment types, and every other requestFor value asks the server for a payment URL
            // instead.
            if (deposit.requestFor.equals("cod")) {
                deposit.apiService
                        .submitPayment(firstName, lastName, email, paymentAmount, deposit.paymentType, mobile, address, city, postcode, empId, "INR")
                        .enqueue(new retrofit2.Callback<String>() {
                            @Override
                            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                                // handleDepositResponse is reached only when response.isSuccessful() is true;
                                // otherwise this callback does nothing and the form stays open.
                                if (response.isSuccessful()) PaymentRupeeDeposit.handleDepositResponse(deposit, response);
                            }

                            @Override
                            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                                Toast.makeText(deposit, "Error 1", Toast.LENGTH_SHORT).show();
                                deposit.finish();
                            }
                        });

            } else {
                deposit.apiService
                        .requestPaymentUrl(firstName, lastName, email, paymentAmount, deposit.paymentType, mobile, address, city, postcode, empId)
                        .enqueue(new retrofit2.Callback<String>() {
                            @Override
                            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                                // Example: a body of {"Code":200,"data":"<page>"} opens
                                // PaymentRupeeRedirectUrl with that string under the "url" extra,
                                // while {"Code":500} shows error code 1; in both cases the form
                                // activity finishes afterwards.
                                if (response.isSuccessful()) {
                                    try {
                                        JSONObject jSONObject = new JSONObject(response.body());
                                        // getInt throws JSONException when "Code" is missing or
                                        // not numeric, which lands in the catch below as error
                                        // code 2.
                                        if (jSONObject.getInt("Code") == 200) {
                                            String url = jSONObject.getString("data");
                                            Intent intent = new Intent(deposit, PaymentRupeeRedirectUrl.class);
                                            intent.putExtra("url", url);
                                            deposit.startActivity(intent);
                                        } else
                                            Toast.makeText(deposit, "Deposit faild. error code 1", Toast.LENGTH_SHORT).show();
                                        deposit.finish();
                                    } catch (JSONException ex) {
                                        Toast.makeText(deposit, "Deposit faild. error code 2", Toast.LENGTH_SHORT).show();
                                        deposit.finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                                Toast.makeText(deposit, "Error 1", Toast.LENGTH_SHORT).show();
                                deposit.finish();
                            }
                        });
            }
        } else {
            deposit.apiService
                    .submitPayment(firstName, lastName, email, paymentAmount, deposit.paymentType, mobile, address, city, postcode, empId, "INR")
                    .enqueue(new retrofit2.Callback<String>() {
                        @Override
                        public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                            if (response.isSuccessful()) PaymentRupeeDeposit.handleDepositResponse(deposit, response);
                        }

                        @Override
                        public void onFailure(retrofit2.Call<String> call, Throwable t) {
                            Toast.makeText(deposit, "Error 1", Toast.LENGTH_SHORT).show();
                            deposit.finish();
                        }
                    });
        }
    }

    public DepositClickListener(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;
    }
}
