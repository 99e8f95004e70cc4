/*
 * Reports a UPI payment outcome once the status update request returns. The status string given at
 * construction picks the dialog text. On a successful reply, a non-cancelable "Deposit" dialog
 * with that text is shown, and its Ok button runs DashboardRedirectListener2. An unsuccessful
 * reply only closes the loader, and a failure adds a toast and an error log.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pritador.game.ten.R;
import com.pritador.project.sm.OurUpiActivity;

import helpers.Helpers;

import upi.TransactionStatus;

public class UpiStatusCallback implements retrofit2.Callback<String> {

    public final OurUpiActivity activity;
    public final String status;

    public UpiStatusCallback(OurUpiActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        activity.loader.dismiss();

        if (response.isSuccessful()) {

            try {

                // Fallback text, kept when status matches none of the cases below.
                String msg = "Transaction status";

                // Matches enum constant names exactly: status "SUCCESS" gives the success text,
                // while "success" keeps the fallback; "Cancel" is compared as a literal. A null
                // status makes equals throw, which the catch prints, and no dialog appears.
                if (status.equals(TransactionStatus.SUCCESS.name()))
                    msg = "Your transaction is successful";
                else if (status.equals(TransactionStatus.FAILURE.name()))
                    msg = "Your transaction is failed";
                else if (status.equals(TransactionStatus.SUBMITTED.name()))
                    msg = "Your transaction is pending";
                else if(status.equals("Cancel"))
                    msg = "Your transaction is cancelled";

                MaterialAlertDialogBuilder al = new MaterialAlertDialogBuilder(activity);
                al.setCancelable(false);
                al.setIcon(activity.getResources().getDrawable(R.drawable.ic_warning_20));
                al.setTitle("Deposit");
                al.setMessage(msg);
                al.setPositiveButton("Ok", new DashboardRedirectListener2(UpiStatusCallback.this));
                al.create().show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "Unable to update transaction status", Toast.LENGTH_LONG).show();
        Helpers.logError(t, Helpers.stringBuilder("onFailure "), "OurUpiActivity");
    }
}
