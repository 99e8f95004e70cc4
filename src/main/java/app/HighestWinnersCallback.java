/*
 * Hands the getHighestWinners reply to ActivityHighestWinners.showWinners; an error reply shows its
 * "message". The screen's loading dialog is dismissed first.
 */
package app;

import com.pritador.project.sm.ActivityHighestWinners;

import app.callbacks.ReplyCallback;

public class HighestWinnersCallback extends ReplyCallback {
    public final ActivityHighestWinners activity;

    public HighestWinnersCallback(ActivityHighestWinners activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.dialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityHighestWinners.showWinners(activity, body);
    }
}
