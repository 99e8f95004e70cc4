/*
 * The Ok button of ActivityBankAccountChangeRequestForm's dialog after a change request was sent: the
 * form closes.
 */
package app;

import android.content.DialogInterface;

import com.pritador.project.sm.ActivityBankAccountChangeRequestForm;

public class AccountChangeOkListener implements DialogInterface.OnClickListener {
    public final ActivityBankAccountChangeRequestForm activity;

    public AccountChangeOkListener(ActivityBankAccountChangeRequestForm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
