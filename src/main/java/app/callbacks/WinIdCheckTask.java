/*
 * Runnable that checks a player ID with AppUtils.isValid. When the ID is valid, it requests that
 * ID's "win" history from the owning WinFragment's apiService and hands the reply to
 * WinIdResponseCallback. An invalid ID shows an "ID Not Found!" toast.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class WinIdCheckTask implements Runnable {
    public final WinFragment owner;
    public final String playerId;
    
    public WinIdCheckTask(WinFragment owner, String playerId) {
        this.owner = owner;
        this.playerId = playerId;
    }
    
    @Override
    public void run() {
        WinFragment obj = owner;
        String id = playerId;
        
        if (AppUtils.isValid(id)) {
            // Any exception while building or enqueuing the call is printed and dropped, so run
            // returns normally.
            try {
                obj.apiService.getHistory(id, "win").enqueue(
                    new WinIdResponseCallback(obj));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            Toast.makeText(obj.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
