/*
 * Forwards every click on the view it is set on to the activity's H method, whichever view was
 * clicked.
 */
package checkout.ui;

import android.view.View;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class ActivityClickListener implements View.OnClickListener {

    public final CFPaymentActivity activity;

    public ActivityClickListener(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.H();
    }
}
