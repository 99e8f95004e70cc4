/*
 * Given a non-empty id, asks the owner fragment's gameApi for that id's "pending" list and hands
 * the asynchronous reply to a PendingTransferCallback bound to the same fragment. An empty id only
 * shows a short "ID Not Found!" Toast. Any exception thrown while building or queuing the call is
 * printed and swallowed.
 */
package app.callbacks;

import android.widget.Toast;

import retrofit2.Call;
import utils.AppUtils;

public class PendingIdCheckTask implements Runnable {

    public final PendingTransactionFragment owner;
    public final String id;

    public PendingIdCheckTask(PendingTransactionFragment owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        PendingTransactionFragment owner = this.owner;
        String id = this.id;
        if (AppUtils.isNotEmpty(id)) {
            try {


                Call<String> transferRequest = owner.gameApi.getKingBazarGameList(id, "pending");
                transferRequest.enqueue(new PendingTransferCallback(owner));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            Toast.makeText(owner.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
