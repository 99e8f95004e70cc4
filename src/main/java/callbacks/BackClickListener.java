/*
 * The back arrow of PaymentRupeeDeposit's header: closes the deposit form, as DepositBackClickListener
 * closes its screen.
 */
package callbacks;

import com.pritador.project.sm.PaymentRupeeDeposit;

import app.DepositBackClickListener;

public class BackClickListener extends DepositBackClickListener {

    public BackClickListener(PaymentRupeeDeposit deposit) {
        super(deposit);
    }
}
