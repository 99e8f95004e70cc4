/*
 * Fetches a state value for WithdrawMoney. On any response, the progress dialog is dismissed, and
 * a non-null body is parsed as JSON whose "state" string is stored in withdrawToken. A failure
 * dismisses the dialog and shows the Throwable's message.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.WithdrawMoney;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawMoneyCallback implements retrofit2.Callback<String> {

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {

        JSONObject jsonObject;
        // The dialog is dismissed before the body check, so it still closes when an empty or error
        // reply returns early.
        withdrawActivity.progressHelper.dismiss();

        try {
            if (apiResponse.body() == null) return;
            jsonObject = new JSONObject(apiResponse.body());
            // A missing "state" key throws a JSONException, which is printed, and withdrawToken
            // keeps its previous value.
            withdrawActivity.withdrawToken = jsonObject.getString("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        withdrawActivity.progressHelper.dismiss();
        Toast.makeText(withdrawActivity, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public WithdrawMoneyCallback(WithdrawMoney withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    public final WithdrawMoney withdrawActivity;


}
