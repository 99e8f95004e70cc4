/*
 * Handles the cashfree-verify-token reply for a Cashfree deposit started by PaymentDepositOptions
 * with the given order id. A reply that carries a token starts the Cashfree checkout with the order,
 * its amount and the token (its result comes back to PaymentDepositOptions.onActivityResult); any
 * other reply is answered with its message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.cashfree.pg.CFPaymentService;
import com.pritador.project.sm.PaymentDepositOptions;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCallback implements Callback<String> {
    public final PaymentDepositOptions options;
    public final String orderId;

    public PaymentCallback(PaymentDepositOptions options, String orderId) {
        this.options = options;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(options, "Payment could not be started", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            Log.d(options.tag, "order " + orderId + " token reply: " + jsonObject.optString("status"));
            if (jsonObject.optString("cftoken").isEmpty()) {
                Toast.makeText(options, jsonObject.optString("message", "Payment could not be started"), Toast.LENGTH_SHORT).show();
            } else {
                CFPaymentService.doPayment(options, orderId, String.valueOf(options.amount), jsonObject.optString("cftoken"));
            }
        } catch (JSONException e) {
            Log.d(options.tag, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(options, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
