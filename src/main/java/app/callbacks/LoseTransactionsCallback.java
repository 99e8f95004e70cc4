/*
 * Hands the casino-history / wac-casino-history reply of the Cancel tab (LoseFragment2) to
 * LoseFragment2.parseTransactions; an error reply shows its "message" as a long Toast.
 */
package app.callbacks;

import android.util.Log;

public class LoseTransactionsCallback extends ReplyCallback {
    public final LoseFragment2 fragment;

    public LoseTransactionsCallback(LoseFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onReply(String body) {
        Log.i("onSuccess", body);
        LoseFragment2.parseTransactions(fragment, body);
    }
}
