/*
 * Hands the wallet-balance reply of ActivityRedBracket to ActivityRedBracket.onWalletResponse; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ActivityRedBracket;

public class RedBracketCallback2 extends ReplyCallback {
    public final ActivityRedBracket activity;

    public RedBracketCallback2(ActivityRedBracket activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loadingDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityRedBracket.onWalletResponse(activity, body);
    }
}
