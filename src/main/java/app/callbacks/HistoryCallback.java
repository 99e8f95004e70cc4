/*
 * Hands the wallet-history reply of the statement tab (HistoryFragment) to HistoryFragment.initBindings; an error reply shows its "message".
 */
package app.callbacks;

public class HistoryCallback extends ReplyCallback {
    public final HistoryFragment activity;

    public HistoryCallback(HistoryFragment activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onReply(String body) {
        HistoryFragment.initBindings(activity, body);
    }
}
