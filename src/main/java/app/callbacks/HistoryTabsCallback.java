/*
 * Hands the getHistoryTabs reply of the history menu (ui.dashboard.HistoryFragment) to
 * HistoryFragment.applyTabConfig, which shows, hides and renames the rows. The fragment's
 * progressDialog is dismissed first; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ui.dashboard.HistoryFragment;

public class HistoryTabsCallback extends ReplyCallback {
    public final HistoryFragment fragment;

    public HistoryTabsCallback(HistoryFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void done() {
        fragment.progressDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        HistoryFragment.applyTabConfig(fragment, body);
    }
}
