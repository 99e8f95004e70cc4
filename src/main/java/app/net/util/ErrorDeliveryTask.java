/*
 * Passes error.toString() to callback.onError when run, which for a Throwable is its class name
 * followed by the message when one exists.
 */
package app.net.util;

import listeners.TokenErrorListener;

public class ErrorDeliveryTask implements Runnable {
    public final TokenErrorListener callback;
    public final Exception error;

    public ErrorDeliveryTask(TokenErrorListener callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error.toString());
    }
}
