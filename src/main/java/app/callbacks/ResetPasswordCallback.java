/*
 * Handles the reply to the new password that ResetPassword sends. A successful non-null body goes to
 * ResetPassword.onPasswordResetResponse, which opens Sign_in on Code 200 and otherwise shows the
 * message. Error replies show the message field of the error body as a long Toast.
 */
package app.callbacks;

import com.pritador.project.sm.ResetPassword;

public class ResetPasswordCallback extends ReplyCallback {
    public final ResetPassword activity;

    public ResetPasswordCallback(ResetPassword activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onReply(String body) {
        ResetPassword.onPasswordResetResponse(activity, body);
    }
}
