/*
 * Dismisses the payment screen's progress helper on every outcome. On a successful response it
 * parses the text as JSON and, when Code is 200, reads data.email. Nothing read is stored or shown
 * here, so on success the only visible effect is the log line. Network failures and JSON errors
 * are logged under the activity's tag.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.PaymentDepositOptions;

import helpers.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDepositCallback2 implements Callback<String> {

    public final PaymentDepositOptions activity;

    public PaymentDepositCallback2(PaymentDepositOptions activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressHelper.dismiss();
        Helpers.logFailure(t, Helpers.newBuilder("onFailure "), activity.tag);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressHelper.dismiss();
        if (response.isSuccessful()){
            try {
                // A null body throws JSONException here, and the catch logs it.
                JSONObject jsonObject = new JSONObject(response.body());
                Log.d(activity.tag, "onResponse: "+jsonObject);
                // getInt also coerces the string "200", so {"Code":200} and {"Code":"200"} both
                // match. A missing Code throws and is logged below.
                if (jsonObject.getInt("Code") == 200) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // A missing "data" object or "email" key throws JSONException, which the catch
                    // below logs.
                    dataObject.getString("email");
                }
            } catch (JSONException e) {
                Log.d(activity.tag, Helpers.newBuilder("JSONException ").append(e.getMessage()).toString());
            }
        }
    }
}
