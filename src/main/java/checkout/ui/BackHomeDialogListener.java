/*
 * Handles a dialog button by jumping the activity's web view D back to the first entry of its
 * history, logging the jump through A, and then clearing the cancelled flag on F when F is not
 * null.
 */
package checkout.ui;

import android.content.DialogInterface;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;

import analytics.AnalyticsEvent;

public class BackHomeDialogListener implements DialogInterface.OnClickListener {
    public final CFPaymentActivity activity;

    public BackHomeDialogListener(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CFWebView webView = activity.D;
        // Size minus one is the distance from the last entry back to the first, so a history of 4
        // entries gives 3 and the call becomes goBackOrForward(-3).
        int backSteps = webView.copyBackForwardList().getSize() - 1;
        webView.goBackOrForward(-backSteps);
        activity.A.log(AnalyticsEvent.NAV_BACK_HOME, this.toString(), null);
        if (activity.F != null) {
            activity.F.cancelled = false;
        }
    }
}
