/*
 * Routes the wallet-balance reply of ActivityWallet to ActivityWallet.applyBalanceResponse; an error reply shows its "message". The loader is dismissed first.
 */
package app.callbacks;

import com.pritador.project.sm.ActivityWallet;

public class WalletResponseCallbackAlt extends ReplyCallback {
    public final ActivityWallet activity;

    public WalletResponseCallbackAlt(ActivityWallet activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loader.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityWallet.applyBalanceResponse(activity, body);
    }
}
