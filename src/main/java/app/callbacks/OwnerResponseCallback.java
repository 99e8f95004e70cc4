/*
 * Hands the casino-history / wac-casino-history reply of the Win tab (WinTransactionsFragment2) to
 * WinTransactionsFragment2.parseWinResponse; an error reply shows its "message" as a long Toast.
 */
package app.callbacks;

import android.util.Log;

public class OwnerResponseCallback extends ReplyCallback {
    public final WinTransactionsFragment2 fragment;

    public OwnerResponseCallback(WinTransactionsFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onReply(String body) {
        Log.i("onSuccess", body);
        WinTransactionsFragment2.parseWinResponse(fragment, body);
    }
}
