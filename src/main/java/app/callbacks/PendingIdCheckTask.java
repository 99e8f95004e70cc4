package app.callbacks;

import android.widget.Toast;

import api.ApiCall;
import utils.AppUtils;

public class PendingIdCheckTask implements Runnable {

    public final PendingTransferActivity owner;
    public final String id;

    public PendingIdCheckTask(PendingTransferActivity owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        PendingTransferActivity owner = this.owner;
        String id = this.id;
        if (AppUtils.isNotEmpty(id)) {
            try {


                ApiCall<String> transferRequest = owner.apiService.fetchByStatus(id, "pending");
                transferRequest.enqueue(new PendingTransferCallback(owner));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            Toast.makeText(owner.getHostContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
