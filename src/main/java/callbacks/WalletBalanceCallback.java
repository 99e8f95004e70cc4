/*
 * Hands the wallet-balance reply of the Withdrawals tab (CancelWithdrawFragment) to CancelWithdrawFragment.handleWalletResponse; an error reply shows its "message". The fragment's progressDialog is dismissed first.
 */
package callbacks;

import com.pritador.project.sm.ui.CancelWithdrawFragment;

import app.callbacks.ReplyCallback;

public class WalletBalanceCallback extends ReplyCallback {
    public final CancelWithdrawFragment activity;

    public WalletBalanceCallback(CancelWithdrawFragment activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        CancelWithdrawFragment.handleWalletResponse(activity, body);
    }
}
