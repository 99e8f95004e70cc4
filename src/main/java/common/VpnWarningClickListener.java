package common;

import android.app.Activity;
import android.content.DialogInterface;

/** "Ok" on the VPN warning: the app closes, as it can't be used with a VPN on. */
public class VpnWarningClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public VpnWarningClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
