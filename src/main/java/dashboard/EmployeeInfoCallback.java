/*
 * Runs after an employee-info call. On a successful reply it logs the parsed JSON and resets the
 * wallet balance display to "0.0". Then, if the stored value passes AppUtils.isValid, it requests
 * the wallet balance for that value, and HomeResponseCallback handles the result.
 */
package dashboard;

import android.util.Log;

import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONObject;

import utils.AppUtils;

public class EmployeeInfoCallback implements Callback<String> {

    public final HomeFragment fragment;
    public final String value;

    public EmployeeInfoCallback(HomeFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) return;

        try {
            JSONObject responseObject = new JSONObject(response.body());
            Log.i("onSuccess cancel", responseObject.toString());
            // Set before the validity check, so the display shows "0.0" even when no balance
            // request is made.
            fragment.textWalletBalance.setText("0.0");

            if (!AppUtils.isValid(value)) return;

            fragment.apiService.getWalletBalance(value).enqueue(new HomeResponseCallback(fragment));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
