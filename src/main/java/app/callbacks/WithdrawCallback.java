/*
 * Reads the KYC check reply for a WithdrawMoney screen. After dismissing the screen's progress
 * helper, it sets kycSubmitted from the JSON "code" and then loads account details through the
 * static WithdrawMoney.loadAccountDetails.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.WithdrawMoney;

import helpers.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawCallback implements retrofit2.Callback<String> {
    public final WithdrawMoney activity;

    public WithdrawCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        this.activity.progressHelper.dismiss();

        // A null body, which includes every unsuccessful reply, ends here with only the helper
        // dismissed.
        if (response.body() == null) {
            return;
        }

        try {
            JSONObject respObj = new JSONObject(response.body());

            WithdrawMoney target;
            // Code 200 sets kycSubmitted to false and 203 sets it to true, and both go on to load
            // account details. Any other code shows the message and stops; for example, 400 toasts
            // the server text and loads nothing. A missing or non-integer code throws
            // JSONException, caught below.
            if (respObj.getInt("code") == 200) {
                target = this.activity;
                target.kycSubmitted = false;
            } else if (respObj.getInt("code") != 203) {
                Toast.makeText(this.activity, respObj.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            } else {
                target = this.activity;
                target.kycSubmitted = true;
            }

            WithdrawMoney.loadAccountDetails(target);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        this.activity.progressHelper.dismiss();
        Toast.makeText(this.activity, Helpers.stringBuilder("onFailure : ").append(t.getMessage()).toString(),
                Toast.LENGTH_SHORT).show();
    }
}
