/*
 * Dialog button listener for SplashScreen that, on any button, requests the external storage read
 * and write permissions. 12345 is the request code the activity receives back with the result.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pritador.project.sm.SplashScreen;

public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final SplashScreen splashScreen;

    public PermissionRequestListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions(splashScreen, permissions, 12345);
    }
}
