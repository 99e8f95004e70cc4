/*
 * Handles the check-pan reply of WithdrawMoney: status 1 means the PAN is on file, so panVerified is
 * set and the PAN upload section hidden, as after a successful PAN upload; any other status leaves
 * the section for an upload. An error reply shows its "message".
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.pritador.project.sm.WithdrawMoney;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawMoneyCallback3 implements Callback<String> {
    public final WithdrawMoney activity;

    public WithdrawMoneyCallback3(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressHelper.dismiss();
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                if (json.optInt("status") == 1) {
                    activity.panVerified = true;
                    activity.panLayout.setVisibility(View.GONE);
                }
            } else {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressHelper.dismiss();
        t.printStackTrace();
    }
}
