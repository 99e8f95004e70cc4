/*
 * Reports error.toString(), the exception's class name plus any message, through callback.onError
 * when the task is run.
 */
package app.net.util;

import listeners.TokenErrorListener;

public class ErrorDispatchTask implements Runnable {
    public final TokenErrorListener callback;
    public final Exception error;

    public ErrorDispatchTask(TokenErrorListener callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error.toString());
    }
}
