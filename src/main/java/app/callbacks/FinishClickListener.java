/*
 * Closes the given PaymentRupeeDeposit screen by calling its finish method when the view it is set
 * on is clicked.
 */
package app.callbacks;

import android.view.View;

import com.pritador.project.sm.PaymentRupeeDeposit;

public class FinishClickListener implements View.OnClickListener {

    public final PaymentRupeeDeposit deposit;

    public FinishClickListener(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onClick(View v) {
        deposit.finish();
    }
}
