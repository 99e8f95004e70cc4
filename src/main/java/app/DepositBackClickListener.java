package app;

import android.app.Activity;
import android.view.View;

/** The back arrow of ActivityDepositWithdrawal (and, as BackClickListener, of PaymentRupeeDeposit): closes the screen. */
public class DepositBackClickListener implements View.OnClickListener {
    public final Activity activity;

    public DepositBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
