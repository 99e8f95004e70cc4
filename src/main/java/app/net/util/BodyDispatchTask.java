/*
 * Passes the body's current text to callback.onToken when run; since the task holds the builder
 * itself, appends made after construction still appear.
 */
package app.net.util;

import listeners.TokenListener;

public class BodyDispatchTask implements Runnable {
    public final TokenListener callback;
    public final StringBuilder body;

    public BodyDispatchTask(TokenListener callback, StringBuilder body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        callback.onToken(body.toString());
    }
}
