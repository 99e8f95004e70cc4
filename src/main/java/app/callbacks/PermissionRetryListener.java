package app.callbacks;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pritador.project.sm.SplashScreen;

/** "OK" on the storage permission rationale: asks for the permissions again (request 12345). */
public class PermissionRetryListener implements DialogInterface.OnClickListener {

    public final SplashScreen splashScreen;

    public PermissionRetryListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(splashScreen,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                12345);
    }
}
