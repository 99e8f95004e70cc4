/*
 * Reports the body's text through callback.onError when run; the builder is read only then, so
 * later appends are included.
 */
package app.net.util;

import listeners.TokenErrorListener;

public class TextDispatchTask implements Runnable {
    public final TokenErrorListener callback;
    public final StringBuilder body;

    public TextDispatchTask(TokenErrorListener callback, StringBuilder body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        callback.onError(body.toString());
    }
}
