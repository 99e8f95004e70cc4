/*
 * Requests the user's "lose" bet history through the fragment's ApiService and passes the reply to
 * ResultListCallback, or toasts "ID Not Found!" when the user id is empty. fragment.apiService is
 * read when run executes, so that field must already be set by then. Exceptions while issuing the
 * request are printed, not shown.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

public class LoseBetRunnable implements Runnable {
    public final String userId;
    public final LoseTransactionFragment fragment;

    public LoseBetRunnable(LoseTransactionFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }


    @Override
    public void run() {
        if (AppUtils.isNotEmpty(userId)) {
            try {
                System.out.println("loselose");
                try {
                    fragment.apiService.getBetHistory(userId, "lose").enqueue(new ResultListCallback(fragment));
                } catch (Exception e){
                    e.printStackTrace();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

}
