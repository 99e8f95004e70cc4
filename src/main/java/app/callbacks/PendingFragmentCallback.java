/*
 * Hands the casino-history / wac-casino-history reply of the My Bid tab (PendingFragment2) to
 * PendingFragment2.loadPendingList; an error reply shows its "message" as a long Toast.
 */
package app.callbacks;

import android.util.Log;

public class PendingFragmentCallback extends ReplyCallback {
    public final PendingFragment2 fragment;

    public PendingFragmentCallback(PendingFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onReply(String body) {
        Log.i("onSuccess", body);
        PendingFragment2.loadPendingList(fragment, body);
    }
}
