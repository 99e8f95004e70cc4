/*
 * ActivityWebViewPaymentGateway's gateway details reply (the OurUPI gateway: name, merchant code, note,
 * UPI id), handed to ActivityWebViewPaymentGateway.loadGatewayDetails. The progress dialog is dismissed first.
 */
package common;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

import app.callbacks.ReplyCallback;

public class GatewayConfigCallback extends ReplyCallback {
    public final ActivityWebViewPaymentGateway activity;

    public GatewayConfigCallback(ActivityWebViewPaymentGateway activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.progress.dismiss();
    }

    @Override
    protected void onReply(String body) {
        ActivityWebViewPaymentGateway.loadGatewayDetails(activity, body);
    }
}
