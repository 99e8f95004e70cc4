/*
 * Hands the wallet-balance reply of ActivityDPMotor to ActivityDPMotor.handleWalletResponse; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ActivityDPMotor;

public class DPMotorResultCallback extends ReplyCallback {
    public final ActivityDPMotor activity;

    public DPMotorResultCallback(ActivityDPMotor activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityDPMotor.handleWalletResponse(activity, body);
    }
}
