/*
 * A Runnable that, when run, asks the PendingTransactionsFragment's apiService for the bet history
 * with status "pending" for the given id. The reply goes to a PendingCallback. When
 * AppUtils.isValid rejects the id, a toast is shown instead.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class IdLookupTask implements Runnable {
    public final PendingTransactionsFragment contactsFrag;
    public final String id;
    public IdLookupTask(PendingTransactionsFragment contactsFrag, String lastnum) {
       this.contactsFrag = contactsFrag;
       id = lastnum;
    }

    @Override
    public void run() {
        if (AppUtils.isValid(id)) {
            try {
                // The fragment's apiService must already be assigned before run, or this call
                // cannot be made.
                contactsFrag.apiService.getBetHistory(id, "pending").enqueue(new PendingCallback(contactsFrag));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(contactsFrag.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
