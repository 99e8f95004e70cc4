/*
 * Handles the submit-bank-account-change reply of ActivityBankAccountChangeRequestForm: the reply,
 * encrypted like its request, is decrypted with the request's Encoder and handed to
 * ActivityBankAccountChangeRequestForm.showAccountChangeMessage. The loading dialog is dismissed first.
 */
package app;

import com.pritador.project.sm.ActivityBankAccountChangeRequestForm;

import app.callbacks.ReplyCallback;
import common.Encoder;

public class AccountChangeCallback extends ReplyCallback {
    public final ActivityBankAccountChangeRequestForm activity;
    public final Encoder encoder;

    public AccountChangeCallback(ActivityBankAccountChangeRequestForm activity, Encoder encoder) {
        super(activity);
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    protected void done() {
        activity.dialog.dismiss();
    }

    @Override
    protected void onReply(String body) throws Exception {
        ActivityBankAccountChangeRequestForm.showAccountChangeMessage(activity, new String(encoder.decrypt(body)).trim());
    }
}
