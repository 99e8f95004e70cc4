/*
 * Handles the get-bank-account-details reply of ActivityBankAccountChangeRequestForm: the reply,
 * encrypted like its request, is decrypted with the request's Encoder and handed to
 * ActivityBankAccountChangeRequestForm.showAccountChangeResult. The loading dialog is dismissed first.
 */
package app;

import com.pritador.project.sm.ActivityBankAccountChangeRequestForm;

import app.callbacks.ReplyCallback;
import common.Encoder;

public class AccountDetailsCallback extends ReplyCallback {
    public final ActivityBankAccountChangeRequestForm activity;
    public final Encoder encoder;

    public AccountDetailsCallback(ActivityBankAccountChangeRequestForm activity, Encoder encoder) {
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
        ActivityBankAccountChangeRequestForm.showAccountChangeResult(activity, new String(encoder.decrypt(body)).trim());
    }
}
