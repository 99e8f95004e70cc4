package app.payment.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.sm.ActivityDashboard;
import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

/**
 * Callback that starts the dashboard.
 */
public final class OpenDashboardListener implements DialogInterface.OnClickListener {
    public final PaymeroUserDetailsActivity activity;
    public OpenDashboardListener(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ActivityDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
