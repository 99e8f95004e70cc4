/*
 * Handles the reply to cancelling a withdrawal from the Withdrawals tab (CancelWithdrawClickListener):
 * the fragment's progressDialog is dismissed and the reply's "message" shown; on Code 200 the wallet
 * balance and the withdraw list of the user are fetched again, so the cancelled row goes and the
 * refunded amount shows.
 */
package app.callback;

import android.widget.Toast;

import com.pritador.project.sm.ui.CancelWithdrawFragment;

import org.json.JSONObject;

import callbacks.WalletBalanceCallback;
import callbacks.WithdrawListCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelWithdrawCallback implements Callback<String> {
    public final CancelWithdrawFragment fragment;
    public final String empId;

    public CancelWithdrawCallback(CancelWithdrawFragment fragment, String empId) {
        this.fragment = fragment;
        this.empId = empId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismiss();
        try {
            String text = response.isSuccessful() ? response.body() : response.errorBody().string();
            JSONObject object = new JSONObject(text);
            Toast.makeText(fragment.getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
            if (object.optString("Code").equals("200")) {
                fragment.withdrawList.clear();
                fragment.progressDialog.dialog.show();
                fragment.apiService.getWalletBalance(empId).enqueue(new WalletBalanceCallback(fragment));
                fragment.apiService.getWithdrawList(empId).enqueue(new WithdrawListCallback(fragment));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismiss();
        t.printStackTrace();
    }
}
