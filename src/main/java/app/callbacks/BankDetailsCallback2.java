/*
 * Loads the user's saved bank details into ActivityBankDetails. After progressDialog is dismissed,
 * a successful reply whose Code is 200 fills the name, account number, IFSC and bank name fields.
 * It then locks those fields and hides submitButton, so the shown details cannot be submitted
 * again. Unsuccessful replies do nothing beyond the dismissal.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pritador.project.sm.ActivityBankDetails;

import helpers.Helpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsCallback2 implements Callback<String> {
    public final ActivityBankDetails activity;

    public BankDetailsCallback2(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            try {
                JSONObject resObj = new JSONObject(response.body());
                // getInt accepts both the number 200 and the string "200". A missing or
                // non-numeric Code throws and lands in the catch.
                if (resObj.getInt("Code") == 200) {
                    JSONArray data = resObj.getJSONArray("data");
                    // Each entry overwrites the same fields, so with several entries the last one
                    // is what stays on screen.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        this.activity.nameField.setText(item.getString("account_holder_name"));
                        this.activity.accountNumberField.setText(item.getString("account_number"));
                        this.activity.ifscField.setText(item.getString("ifsc_code"));
                        this.activity.bankNameField.setText(item.getString("bank_name"));

                        // Disable the input fields
                        this.activity.nameField.setEnabled(false);
                        this.activity.accountNumberField.setEnabled(false);
                        this.activity.ifscField.setEnabled(false);
                        this.activity.bankNameField.setEnabled(false);

                        this.activity.submitButton.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // Only logs the error; fields filled before it keep their text.
                Log.d("ActivityBank", Helpers.newStringBuilder("JSONException ").append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Dismisses progressDialog and logs the failure under the ActivityBank tag.
        activity.progressDialog.dismiss();
        Helpers.logFailure(t, Helpers.newStringBuilder("onFailure "), "ActivityBank");
    }
}
