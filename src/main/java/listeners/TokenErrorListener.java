/*
 * Gets the error of a failed request (its body or the exception's text) from the delivery tasks of
 * app.net.util and http.ApiRequestTask.
 */
package listeners;

public interface TokenErrorListener {
    void onError(String error);
}
