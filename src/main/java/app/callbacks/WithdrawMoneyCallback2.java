/*
 * Reads the JSON reply to a withdrawal-related request on the WithdrawMoney screen and looks for a
 * "blockmsg" field. A non-empty message opens a non-cancelable "Withdrawal Block" dialog, whose Ok
 * button uses a FinishActivityListener built from this callback. After that check, the wallet text
 * is reset to "0". If bazarId is non-empty, a wallet balance request is then queued with a
 * WithdrawCallback2. Unsuccessful replies produce nothing, and failures are only printed.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import com.pritador.game.ten.R;
import com.pritador.project.sm.WithdrawMoney;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;
import utils.AppUtils;

public class WithdrawMoneyCallback2 implements Callback<String> {

    public final WithdrawMoney withdrawActivity;
    public final String bazarId;

    public WithdrawMoneyCallback2(WithdrawMoney withdrawActivity, String bazarId) {
        this.withdrawActivity = withdrawActivity;
        this.bazarId = bazarId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());

                // getString throws when the key is absent, so a reply without blockmsg skips the
                // dialog, the reset and the balance request, and ends in the outer catch.
                String blockmsg = jsonObject.getString("blockmsg");

                if (!blockmsg.isEmpty()) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(withdrawActivity);
                    // Not cancelable, so the dialog closes only through the Ok button.
                    alertBuilder.setCancelable(false);
                    Drawable icon = withdrawActivity.getResources().getDrawable(R.drawable.ic_warning_20);
                    alertBuilder.setIcon(icon);
                    alertBuilder.setTitle("Withdrawal Block");

                    alertBuilder.setMessage(jsonObject.getString("blockmsg"));

                    // The listener is given this callback instance rather than the activity
                    // itself.
                    FinishActivityListener okListener = new FinishActivityListener(this);
                    alertBuilder.setPositiveButton("Ok", okListener);

                    alertBuilder.create().show();

                }

                // The reset runs even while the block dialog is showing, because show() does not
                // wait for the user.
                withdrawActivity.walletText.setText("0");

                // A blank bazarId skips the balance request, and the wallet text stays at "0".
                if (AppUtils.isNotEmpty(bazarId)) {
                    try {
                        withdrawActivity.apiService.getWalletBalance(bazarId).enqueue(new WithdrawCallback2(withdrawActivity));
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            try {
                                e2.printStackTrace();
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
