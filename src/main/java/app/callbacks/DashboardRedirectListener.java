/*
 * Dialog button handler that takes the user from the activity held by a UpiCancelCallback to the
 * dashboard screen, whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.sm.ActivityDashboard;

import java.util.Objects;

public final class DashboardRedirectListener implements DialogInterface.OnClickListener {
    public final UpiCancelCallback host;

    public final void onClick(DialogInterface dialog, int which) {
        UpiCancelCallback callback = this.host;
        // Fails at once with NullPointerException if the listener was built with a null host.
        Objects.requireNonNull(callback);
        Intent intent = new Intent(callback.activity, ActivityDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callback.activity.startActivity(intent);
    }

    public DashboardRedirectListener(UpiCancelCallback host) {
        this.host = host;
    }
}
