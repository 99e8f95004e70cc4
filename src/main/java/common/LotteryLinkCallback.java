/*
 * Handles the getLotteryLink reply of LotteryActivity: the reply, encrypted like its request, is
 * decrypted with the request's Encoder and its "url" opens in the screen's WebView
 * (LotteryActivity.setupWebView). The loading dialog is dismissed first.
 */
package common;

import com.pritador.project.sm.LotteryActivity;

import org.json.JSONObject;

import app.callbacks.ReplyCallback;

public class LotteryLinkCallback extends ReplyCallback {
    public final LotteryActivity activity;
    public final Encoder encoder;

    public LotteryLinkCallback(LotteryActivity activity, Encoder encoder) {
        super(activity);
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    protected void done() {
        activity.loader.dismiss();
    }

    @Override
    protected void onReply(String body) throws Exception {
        JSONObject reply = new JSONObject(new String(encoder.decrypt(body)).trim());
        LotteryActivity.setupWebView(activity, reply.getString("url"));
    }
}
