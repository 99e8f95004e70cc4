package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class LoseRequestTask implements Runnable {
    public final String playerId;
    public final LoseFragment host;

    @Override
    public void run() {
        if (AppUtils.isValid(this.playerId)) {
            try {
                System.out.println("loselose");
                try {
                    this.host.apiService.getTransactions(this.playerId, "lose").D(new ResultFetchCallback(this.host));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.host.h(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public LoseRequestTask(LoseFragment hostInstance, String playerId) {
        this.host = hostInstance;
        this.playerId = playerId;
    }
}
