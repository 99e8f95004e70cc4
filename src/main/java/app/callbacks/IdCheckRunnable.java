/*
 * Deferred task that loads win results for a member id on the WinTransactionsFragment2 fragment,
 * or shows "ID Not Found!" when AppUtils.isValid rejects the id.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class IdCheckRunnable implements Runnable {

    public final WinTransactionsFragment2 fragment;
    public final String memberId;

    public IdCheckRunnable(WinTransactionsFragment2 f, String id) {
        this.fragment = f;
        this.memberId = id;
    }

    @Override
    public void run() {
        if (AppUtils.isValid(memberId)){
            try {
                // Exceptions from the fetch are printed and dropped.
                fragment.fetchWinResults(memberId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
