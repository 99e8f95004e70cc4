/*
 * Posted by PendingFragment2 300 ms after its view is built: with a valid id it asks for the My Bid
 * history (fetchTransactions); otherwise a short "ID Not Found!" Toast is shown.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class PendingFragmentRunnable implements Runnable {
    public final PendingFragment2 fragment;
    public final String id;

    public PendingFragmentRunnable(PendingFragment2 fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        if (AppUtils.isValid(id)) {
            fragment.fetchTransactions(id);
        } else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
