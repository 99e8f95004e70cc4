/*
 * The back arrow of PaymentRupeeDeposit's header: closes the deposit form.
 */
package callbacks;

import android.view.View;

import com.pritador.project.sm.PaymentRupeeDeposit;

public class BackClickListener implements View.OnClickListener {
    public final PaymentRupeeDeposit deposit;

    public BackClickListener(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onClick(View view) {
        deposit.finish();
    }
}
