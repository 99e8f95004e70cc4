/*
 * Routes the wallet-history reply of ActivityWallet to ActivityWallet.applyHistoryResponse; an error reply shows its "message". The loader is dismissed first.
 */
package app.callbacks;

import com.pritador.project.sm.ActivityWallet;

public class WalletResponseCallback extends ReplyCallback {
    public final ActivityWallet activity;

    public WalletResponseCallback(ActivityWallet activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loader.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityWallet.applyHistoryResponse(activity, body);
    }
}
