/*
 * Handles the check-pan reply of WithdrawMoney: status 1 means the PAN is on file, so panVerified is
 * set and the PAN upload section hidden, as after a successful PAN upload; any other status leaves
 * the section for an upload. An error reply shows its "message".
 */
package app.callbacks;

import android.view.View;

import com.pritador.project.sm.WithdrawMoney;

import org.json.JSONObject;

public class WithdrawMoneyCallback3 extends ReplyCallback {
    public final WithdrawMoney activity;

    public WithdrawMoneyCallback3(WithdrawMoney activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.progressHelper.dismiss();
    }

    @Override
    protected void onReply(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        if (json.optInt("status") == 1) {
            activity.panVerified = true;
            activity.panLayout.setVisibility(View.GONE);
        }
    }
}
