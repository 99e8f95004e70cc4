/*
 * Hands the withdraw-list reply of the Withdrawals tab (CancelWithdrawFragment) to CancelWithdrawFragment.handleWithdrawList; an error reply shows its "message".
 */
package callbacks;

import com.pritador.project.sm.ui.CancelWithdrawFragment;

import app.callbacks.ReplyCallback;

public class WithdrawListCallback extends ReplyCallback {
    public final CancelWithdrawFragment activity;

    public WithdrawListCallback(CancelWithdrawFragment activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        CancelWithdrawFragment.handleWithdrawList(activity, body);
    }
}
