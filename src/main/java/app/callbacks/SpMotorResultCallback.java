/*
 * Hands the bazar-date reply of ActivitySPMotor to ActivitySPMotor.parseDates; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ActivitySPMotor;

public class SpMotorResultCallback extends ReplyCallback {
    public final ActivitySPMotor activity;

    public SpMotorResultCallback(ActivitySPMotor activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loadingDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivitySPMotor.parseDates(activity, body);
    }
}
