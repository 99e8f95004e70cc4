/*
 * Handles the openJetfair reply of SportsBookActivity: the reply, encrypted like its request, is
 * decrypted with the request's Encoder and its "url" opens in the screen's WebView
 * (SportsBookActivity.loadSportsBook). The loading dialog is dismissed first.
 */
package helpers;

import com.pritador.project.sm.SportsBookActivity;

import org.json.JSONObject;

import app.callbacks.ReplyCallback;
import common.Encoder;

public class ExchangeSubscriber extends ReplyCallback {
    public final SportsBookActivity activity;
    public final Encoder encoder;

    public ExchangeSubscriber(SportsBookActivity activity, Encoder encoder) {
        super(activity);
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    protected void done() {
        activity.loadingHelper.dismiss();
    }

    @Override
    protected void onReply(String body) throws Exception {
        JSONObject reply = new JSONObject(new String(encoder.decrypt(body)).trim());
        SportsBookActivity.loadSportsBook(activity, reply.getString("url"));
    }
}
