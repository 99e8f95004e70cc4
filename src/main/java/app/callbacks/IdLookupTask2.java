/*
 * Given an id, asks fragment.apiService for the "Win" transactions of that id and hands the reply
 * to WinTransactionsCallback. When AppUtils.isValid rejects the id, a short "ID Not Found!" Toast
 * is shown instead. Because run can show a Toast, the task has to run on a thread with a Looper,
 * such as the main thread.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class IdLookupTask2 implements Runnable {
    public final WinTransactionsFragment bidFragment;
    public final String betNumber;
    /**
     * The passwordStr argument is stored as betNumber and used as the lookup id.
     */
    public IdLookupTask2(WinTransactionsFragment bidFragment, String passwordStr) {
        this.bidFragment = bidFragment;
        this.betNumber = passwordStr;
    }
    @Override
    public void run() {
        WinTransactionsFragment fragment = this.bidFragment;
        String id = this.betNumber;
        if (AppUtils.isValid(id)) {
            // Any exception thrown while building or enqueuing the call is printed and swallowed;
            // no message reaches the user.
            try {
                fragment.apiService.getBetHistory(id, "Win").enqueue(new ProfileResponseCallback(fragment));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
