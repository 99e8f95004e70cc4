/*
 * "Ok" on ActivityWebViewPaymentGateway's location permission notice, while Android still lets the app
 * ask: the permission is asked again (request 1221).
 */
package common;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

public class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final ActivityWebViewPaymentGateway activity;

    public PermissionRationaleListener(ActivityWebViewPaymentGateway activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
    }
}
