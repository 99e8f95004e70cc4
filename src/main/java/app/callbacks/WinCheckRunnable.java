/*
 * Requests the "win" king bazar game list for a user id on behalf of TransactionFragment, and
 * replies go to a GameResponseHandler. An id that fails AppUtils.isValid gets a toast instead.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class WinCheckRunnable implements Runnable {
    public final TransactionFragment fragment;
    public final String id;

    public WinCheckRunnable(TransactionFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        TransactionFragment transactionFragment = this.fragment;
        String id = this.id;
        int i = TransactionFragment.INITIAL_POSITION;
        if (AppUtils.isValid(id)) {
            try {
                // Any exception raised while building or enqueueing the call is caught and
                // printed, so nothing is thrown out of run.
                transactionFragment.apiService.getKingBazarGameList(id, "win").enqueue(new GameResponseHandler(transactionFragment));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(transactionFragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
