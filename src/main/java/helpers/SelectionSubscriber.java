/*
 * Hands the getSportsBookTabs reply of SportsBookSelectionActivity to applyTabVisibility, which shows
 * or hides the Falcon and Jetfair images; an error reply shows its "message". The loading dialog is
 * dismissed first.
 */
package helpers;

import com.pritador.project.sm.SportsBookSelectionActivity;

import app.callbacks.ReplyCallback;

public class SelectionSubscriber extends ReplyCallback {
    public final SportsBookSelectionActivity activity;

    public SelectionSubscriber(SportsBookSelectionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loadingHelper.dismiss();
    }

    @Override
    protected void onReply(String body) {
        SportsBookSelectionActivity.applyTabVisibility(activity, body);
    }
}
