/*
 * Hands the wallet-balance reply of ActivitySPMotor to ActivitySPMotor.parseWallet; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ActivitySPMotor;

public class SpMotorCallback extends ReplyCallback {
    public final ActivitySPMotor activity;

    public SpMotorCallback(ActivitySPMotor activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loadingDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivitySPMotor.parseWallet(activity, body);
    }
}
