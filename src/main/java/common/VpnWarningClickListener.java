package common;

import android.app.Activity;

/** "Ok" on the VPN warning: the app closes, as it can't be used with a VPN on (the same as on the maintenance notice). */
public class VpnWarningClickListener extends MaintenanceDialogClickListener {

    public VpnWarningClickListener(Activity activity) {
        super(activity);
    }
}
