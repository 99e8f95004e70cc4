/*
 * When run, asks the host fragment's game API for the player's "lose" game list and sends the
 * reply to a ResultFetchCallback bound to the same host. If the player ID fails AppUtils.isValid,
 * a short "ID Not Found!" toast appears instead.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class LoseRequestTask implements Runnable {
    public final String playerId;
    public final LoseTransactionsFragment host;

    @Override
    public void run() {
        if (AppUtils.isValid(this.playerId)) {
            try {
                System.out.println("loselose");
                try {
                    // enqueue runs the call asynchronously; exceptions raised while building or
                    // queuing it are caught and printed.
                    this.host.gameApi.getKingBazarGameList(this.playerId, "lose").enqueue(new ResultFetchCallback(this.host));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.host.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public LoseRequestTask(LoseTransactionsFragment hostInstance, String playerId) {
        this.host = hostInstance;
        this.playerId = playerId;
    }
}
