/*
 * Hands the reply to a Sangam bid (users-bet) to SangamGame.handleBidResponse; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.SangamGame;

public class SangamGameCallback2 extends ReplyCallback {
    public final SangamGame activity;

    public SangamGameCallback2(SangamGame activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.bidState = "no";
        activity.loader.dismiss();
        activity.bets.clear();
    }

    @Override
    protected void onReply(String body) {
        SangamGame.handleBidResponse(activity, body);
    }
}
