/*
 * Hands the bazar-date reply of ActivityDPMotor to ActivityDPMotor.handleDatesResponse; an error reply shows its "message".
 */
package app.callbacks;

import com.pritador.project.sm.ActivityDPMotor;

public class DPMotorCallback extends ReplyCallback {
    public final ActivityDPMotor activity;

    public DPMotorCallback(ActivityDPMotor activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityDPMotor.handleDatesResponse(activity, body);
    }
}
