/*
 * Handles a dialog button press by starting ActivityDashboard from the activity held by the given
 * UpiStatusCallback. The same navigation happens whichever button index i is pressed.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.sm.ActivityDashboard;

public final class DashboardRedirectListener2 implements DialogInterface.OnClickListener {
    public final UpiStatusCallback dialogHost;

    public DashboardRedirectListener2(UpiStatusCallback dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        UpiStatusCallback host = this.dialogHost;
        Intent intent = new Intent(host.activity, ActivityDashboard.class);
        // addFlags ORs each value into the intent's existing flags, so the two calls combine and
        // the second does not replace the first.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.activity.startActivity(intent);
    }
}
