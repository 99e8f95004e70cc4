/*
 * After a cancel request from OurUpiActivity returns, dismisses the activity's loader. On a
 * successful reply it shows a non-cancelable "Deposit" dialog saying the transaction is cancelled,
 * and its Ok button runs a DashboardRedirectListener. Unsuccessful replies only close the loader,
 * while failures also log through Helpers.logError.
 */
package app.callbacks;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pritador.game.ten.R;
import com.pritador.project.sm.OurUpiActivity;

import helpers.Helpers;

public class UpiCancelCallback implements retrofit2.Callback<String> {

    public final OurUpiActivity activity;

    public UpiCancelCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        this.activity.loader.dismiss();

        if (response.isSuccessful()) {
            MaterialAlertDialogBuilder al = new MaterialAlertDialogBuilder(this.activity);
            // Non-cancelable, so neither back nor an outside touch closes it; pressing Ok is the
            // only way to reach the listener.
            al.setCancelable(false);
            al.setIcon(activity.getResources().getDrawable(R.drawable.ic_warning_20));
            al.setTitle("Deposit");
            al.setMessage("Your transaction is cancelled");
            al.setPositiveButton("Ok", new DashboardRedirectListener(UpiCancelCallback.this));
            al.create().show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        this.activity.loader.dismiss();
        Helpers.logError(t, Helpers.stringBuilder("onFailure "), "OurUpiActivity");
    }
}
