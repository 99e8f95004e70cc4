/*
 * Passes the body's text to callback.onToken when run; the text is read at run time, so later
 * appends are included.
 */
package app.net.util;

import listeners.TokenListener;

public class BodyDeliveryTask implements Runnable {
    public final TokenListener callback;
    public final StringBuilder body;

    public BodyDeliveryTask(TokenListener callback, StringBuilder body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        callback.onToken(body.toString());
    }
}
