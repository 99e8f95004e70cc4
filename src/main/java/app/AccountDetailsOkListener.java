/*
 * The Ok button of ActivityBankAccountChangeRequestForm's dialog about a pending change request: the
 * form, locked with the pending request's details, closes.
 */
package app;

import android.content.DialogInterface;

import com.pritador.project.sm.ActivityBankAccountChangeRequestForm;

import org.json.JSONObject;

public class AccountDetailsOkListener implements DialogInterface.OnClickListener {
    public final ActivityBankAccountChangeRequestForm activity;

    public AccountDetailsOkListener(ActivityBankAccountChangeRequestForm activity, JSONObject reply) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
