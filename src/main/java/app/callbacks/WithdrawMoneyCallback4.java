/*
 * Receives callbacks for a WithdrawMoney request and takes no action on either a response or a
 * failure; the constructor argument is not stored.
 */
package app.callbacks;

import com.pritador.project.sm.WithdrawMoney;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;

public class WithdrawMoneyCallback4 implements ApiCallback<String> {
    public WithdrawMoneyCallback4(WithdrawMoney withdrawMoney) {
    }

    @Override
    public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
    }

    @Override
    public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
    }
}
