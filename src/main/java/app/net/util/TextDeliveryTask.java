/*
 * Passes the body's text to callback.onError when run, reading it only then, so any appends made
 * before that are included.
 */
package app.net.util;

import listeners.TokenErrorListener;

public class TextDeliveryTask implements Runnable {
    public final TokenErrorListener callback;
    public final StringBuilder body;

    public TextDeliveryTask(TokenErrorListener callback, StringBuilder body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        callback.onError(body.toString());
    }
}
