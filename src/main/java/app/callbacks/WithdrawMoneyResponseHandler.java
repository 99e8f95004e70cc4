/*
 * Loads saved withdrawal details into a WithdrawMoney screen from a Retrofit string response. A
 * successful body is parsed as JSON, and only when its "Code" is "200" is each "data" entry used.
 * Each entry fills the account holder, account number, IFSC and bank name fields, sets whether
 * those fields can be edited from the activity's KYC flags, and stores three further values on the
 * activity. An error status or a successful reply without a body tries to toast the "message" of
 * the JSON error body.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.WithdrawMoney;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawMoneyResponseHandler implements Callback<String> {
    public final WithdrawMoney withdrawActivity;

    public WithdrawMoneyResponseHandler(WithdrawMoney activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String result = response.body();
                try {

                    JSONObject objJsonObject = new JSONObject(result);
                    // optString gives "" for a missing "Code", so such a body, like any code other
                    // than "200", changes nothing and shows no message.
                    String code = objJsonObject.optString("Code");
                    if (code.equals("200")) {
                        JSONArray jsonArray = objJsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject json = jsonArray.getJSONObject(i);
                            // Every key is read with optString, so an absent key yields "" instead
                            // of throwing. For the four fields set below, that empties the field.
                            String dp_id = json.optString("dp_id");
                            String bankname = json.optString("bank_name");
                            String holdername = json.optString("account_holder_name");
                            String account_number = json.optString("account_number");
                            String ifsc_code = json.optString("ifsc_code");
                            String airtelnumber = json.optString("airtail_money_number");
                            String phonepeno = json.optString("phone_pay_number");
                            String account_number1 = json.optString("paytm_number");
                            String upi = json.optString("google_pay_number");

                            withdrawActivity.accountHolderEdit.setText(holdername);
                            withdrawActivity.accountNumberEdit.setText(account_number);
                            withdrawActivity.ifscCodeEdit.setText(ifsc_code);
                            withdrawActivity.bankNameEdit.setText(bankname);

                            // Fields are locked when KYC was submitted or is not required, and
                            // editable only when KYC is required and not yet submitted. For
                            // example, kycRequired true with kycSubmitted false unlocks them.
                            if(withdrawActivity.kycSubmitted || !withdrawActivity.kycRequired){
                                withdrawActivity.accountHolderEdit.setEnabled(false);
                                withdrawActivity.accountNumberEdit.setEnabled(false);
                                withdrawActivity.ifscCodeEdit.setEnabled(false);
                                withdrawActivity.bankNameEdit.setEnabled(false);
                            }else{
                                withdrawActivity.accountHolderEdit.setEnabled(true);
                                withdrawActivity.accountNumberEdit.setEnabled(true);
                                withdrawActivity.ifscCodeEdit.setEnabled(true);
                                withdrawActivity.bankNameEdit.setEnabled(true);
                            }
                            // Each entry overwrites these three values and the four edit texts, so
                            // with several entries the last one wins.
                            withdrawActivity.savedPaymentType = phonepeno;
                            withdrawActivity.savedUpiId = upi;
                            withdrawActivity.savedUpiNumber = account_number1;
                        }
                    }

                } catch (Exception e) {
                    // A parse error or a missing "data" array is caught and printed here; fields
                    // already set by earlier entries keep their values.
                    e.printStackTrace();
                }
            } else {
                // A read failure leaves jsonError null, and the null check below then skips the
                // toast.
                JSONObject jsonError = null;
                try {
                    System.out.println("dsegfff");
                    if (response.errorBody() != null) jsonError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jsonError != null) Toast.makeText(withdrawActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged only on this path, where the reply succeeded without a body; the other
                // branches end without it.
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            // The catch-all covers a null error body, unparseable text and a missing "message"
            // key.
            try {
                JSONObject jsonError = null;
                jsonError = new JSONObject(response.errorBody().string());
                Toast.makeText(withdrawActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
