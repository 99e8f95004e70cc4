/*
 * Routes the reply to a wallet request made by PaymentDepositOptions. When response.isSuccessful() is true
 * and response.body() is non-null, the raw string goes to
 * PaymentDepositOptions.handleWalletResponse. Otherwise the JSON read from response.errorBody().string() is
 * parsed and its message field is shown as a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.PaymentDepositOptions;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletBalanceCallback implements retrofit2.Callback<String> {

    public final PaymentDepositOptions depositActivity;

    public WalletBalanceCallback(PaymentDepositOptions depositActivity) {
        this.depositActivity = depositActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // There are three outcomes: a body is present, response.isSuccessful() is true but the body is null,
        // or response.isSuccessful() is false. Only the first returns early, so the other two reach the final
        // log line.
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.body();
                try {
                    // Any exception from the handler is only printed and never shown to the user.
                    PaymentDepositOptions.handleWalletResponse(depositActivity, responseStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                JSONObject error = null;
                try {
                    if (response.errorBody() != null) {
                        error = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (error != null) {
                        Toast.makeText(depositActivity, error.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                Toast.makeText(depositActivity, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Failures reaching a are only printed, and no Toast is shown.
        t.printStackTrace();
    }
}
