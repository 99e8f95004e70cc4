package app.payment.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

/**
 * Callback that opens this app's settings page and then requests the location permission.
 */
public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final PaymeroUserDetailsActivity activity;
    public LocationSettingsListener(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1221);
    }
}
