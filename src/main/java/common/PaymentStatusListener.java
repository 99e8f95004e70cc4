/*
 * "Ok" on ActivityWebViewPaymentGateway's payment status notice: the dashboard opens.
 */
package common;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.sm.ActivityDashboard;
import com.pritador.project.sm.ActivityWebViewPaymentGateway;

public class PaymentStatusListener implements DialogInterface.OnClickListener {
    public final ActivityWebViewPaymentGateway activity;

    public PaymentStatusListener(ActivityWebViewPaymentGateway activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ActivityDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
