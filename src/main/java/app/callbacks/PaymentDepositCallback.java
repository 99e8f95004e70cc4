/*
 * Handles a reply whose JSON code field sets the termsEnabled flag of the PaymentDepositOptions
 * screen, then chains the payment-gateway request. It first dismisses the progress dialog. A code
 * of 200 turns termsEnabled on and 203 turns it off; any other code leaves the flag alone and
 * toasts the message. Every reply that parses then enqueues getPaymentGateways with a
 * DepositGatewayCallback.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.PaymentDepositOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDepositCallback implements Callback<String> {
    public final PaymentDepositOptions options;
    
    public PaymentDepositCallback(PaymentDepositOptions options) {
        this.options = options;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        options.progressHelper.dismiss();
        if (response.body() == null) {
            // an error reply (no body) is not read: the deposit options stay as they are
            Log.d(options.tag, "onResponse: HTTP " + response.code());
            return;
        }
        try {
            JSONObject obj = new JSONObject(response.body());
            Log.d(options.tag, "onResponse: " + obj);
            // A missing or non-integer code throws JSONException, which also skips the gateway
            // request below.
            int statusCode = obj.getInt("code");
            if (statusCode == 200) {
                options.termsEnabled = true;
            } else if (statusCode == 203) {
                options.termsEnabled = false;
            } else {
                String msg = obj.optString("message");
                Toast.makeText(options, msg, Toast.LENGTH_SHORT).show();
            }
            // Gateways are requested after every parsed reply, including the toast case, so the
            // screen still gets its gateway list when the code is unexpected.
            options.APIService.getPaymentGateways().enqueue(new DepositGatewayCallback(options));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        options.progressHelper.dismiss();
        // A network failure closes the dialog and shows the exception message, and no gateway
        // request is made.
        Toast.makeText(options, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
