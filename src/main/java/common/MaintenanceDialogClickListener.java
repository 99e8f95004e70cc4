package common;

import android.app.Activity;
import android.content.DialogInterface;

/** "Ok" on the maintenance notice: the app closes until the maintenance is over (VpnWarningClickListener does the same). */
public class MaintenanceDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public MaintenanceDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
