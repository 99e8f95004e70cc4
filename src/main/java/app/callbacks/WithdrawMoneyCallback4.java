/*
 * Receives callbacks for a WithdrawMoney request and takes no action on either a response or a
 * failure; the constructor argument is not stored.
 */
package app.callbacks;

import com.pritador.project.sm.WithdrawMoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawMoneyCallback4 implements Callback<String> {
    public WithdrawMoneyCallback4(WithdrawMoney withdrawMoney) {
    }

    @Override
    public void onResponse(Call<String> apiCall, Response<String> apiResponse) {
    }

    @Override
    public void onFailure(Call<String> apiCall, Throwable throwable) {
    }
}
