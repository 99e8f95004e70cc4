/*
 * Runnable that checks a player ID with AppUtils.isValid. If the ID passes, it asks the owning
 * PlayerFragment to load data for it; otherwise it shows an "ID Not Found!" toast in the
 * fragment's context.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class IdCheckTask implements Runnable {
    public final PlayerFragment owner;
    public final String playerId;
    
    public IdCheckTask(PlayerFragment owner, String playerId) {
        this.owner = owner;
        this.playerId = playerId;
    }
    
    @Override
    public void run() {
        PlayerFragment instance = owner;
        String id = playerId;
        
        if (AppUtils.isValid(id)) {
            // Exceptions from loadData are printed and dropped, so a load failure does not
            // propagate out of run.
            try {
                instance.loadData(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(instance.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
