package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.sm.ActivityDashboard;

import java.util.Objects;

public final class DashboardRedirectListener implements DialogInterface.OnClickListener {
    public final UpiCancelCallback host;

    public final void onClick(DialogInterface dialog, int which) {
        UpiCancelCallback callback = this.host;
        Objects.requireNonNull(callback);
        Intent intent = new Intent(callback.activity, ActivityDashboard.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        callback.activity.startActivity(intent);
    }

    public DashboardRedirectListener(UpiCancelCallback host) {
        this.host = host;
    }
}
