/*
 * Handles the contact-number reply for PaymentDepositOptions. On Code 200 it stores the support
 * number from data.contact in supportPhone, which the WhatsApp row opens a chat with. Other replies
 * and failures are only logged.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.PaymentDepositOptions;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentOptionsCallback implements Callback<String> {
    public final PaymentDepositOptions options;

    public PaymentOptionsCallback(PaymentDepositOptions options) {
        this.options = options;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.optInt("Code") == 200) {
                    options.supportPhone = jsonObject.getJSONObject("data").optString("contact");
                } else {
                    Log.d(options.tag, "contact-number: " + jsonObject.optString("message"));
                }
            } catch (JSONException e) {
                Log.d(options.tag, "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d(options.tag, "onFailure " + t.getMessage());
    }
}
