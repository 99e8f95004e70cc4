package app.payment.callback;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

/**
 * Callback that requests the location permission.
 */
public final class LocationPermissionRequestListener implements DialogInterface.OnClickListener {
    public final PaymeroUserDetailsActivity activity;
    public LocationPermissionRequestListener(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1221);
    }
}
