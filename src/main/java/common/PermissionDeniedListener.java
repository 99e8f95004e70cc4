/*
 * "Ok" on ActivityWebViewPaymentGateway's location permission notice once Android no longer asks: the
 * app's settings page opens, where the user can allow it.
 */
package common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final ActivityWebViewPaymentGateway activity;

    public PermissionDeniedListener(ActivityWebViewPaymentGateway activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
