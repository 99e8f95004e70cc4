/*
 * Hands the getHistoryTabs reply of the history menu (ui.dashboard.HistoryFragment) to
 * HistoryFragment.applyTabConfig, which shows, hides and renames the rows. The fragment's
 * progressDialog is dismissed first; an error reply shows its "message".
 */
package a9;

import com.pritador.project.sm.ui.dashboard.HistoryFragment;

import app.callbacks.ReplyCallback;

public class a extends ReplyCallback {
    public final HistoryFragment fragment;

    public a(HistoryFragment fragment) {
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
