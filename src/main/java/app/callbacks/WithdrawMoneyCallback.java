package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.WithdrawMoney;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawMoneyCallback implements ga.d_2<String> {

    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {

        JSONObject jsonObject;
        withdrawActivity.progressHelper.dismiss();

        try {
            jsonObject = new JSONObject(apiResponse.b);
            withdrawActivity.withdrawToken = jsonObject.getString("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        withdrawActivity.progressHelper.dialog.show();
        Toast.makeText(withdrawActivity, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public WithdrawMoneyCallback(WithdrawMoney withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    public final WithdrawMoney withdrawActivity;


}
