/*
 * Dialog button handler that closes the withdraw activity held by its WithdrawMoneyCallback2
 * owner, whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final WithdrawMoneyCallback2 owner;

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.withdrawActivity.finish();
    }

    public FinishActivityListener(WithdrawMoneyCallback2 owner) {
        this.owner = owner;
    }
}
