/*
 * Hands the bazar-date reply of GameAppC (Single Digits) to GameAppC.handleDatesResponse; an error reply shows its "message". loadingHelper is dismissed first.
 */
package app.callbacks;

import com.pritador.project.sm.GameAppC;

public class GameAppResponseCallback2 extends ReplyCallback {
    public final GameAppC activity;

    public GameAppResponseCallback2(GameAppC activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loadingHelper.dismiss();
    }

    @Override
    protected void onReply(String body) {
        GameAppC.handleDatesResponse(activity, body);
    }
}
