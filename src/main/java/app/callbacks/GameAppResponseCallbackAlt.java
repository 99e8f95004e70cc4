/*
 * Hands the reply to a Single Digits bid (users-bet) to GameAppC.handleBidResponse, which closes loadingHelper and thanks the user; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.GameAppC;

public class GameAppResponseCallbackAlt extends ReplyCallback {
    public final GameAppC activity;

    public GameAppResponseCallbackAlt(GameAppC activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.bidStatus = "no";
        activity.loadingHelper.dismiss();
        activity.bets.clear();
    }

    @Override
    protected void onReply(String body) {
        GameAppC.handleBidResponse(activity, body);
    }
}
