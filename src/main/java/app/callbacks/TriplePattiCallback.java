/*
 * Hands the wallet-balance reply of the starline Triple Patti screen to ActivityStarLineGameTriplePatti.handleWalletResponse; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ActivityStarLineGameTriplePatti;

public class TriplePattiCallback extends ReplyCallback {
    public final ActivityStarLineGameTriplePatti activity;

    public TriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loader.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityStarLineGameTriplePatti.handleWalletResponse(activity, body);
    }
}
