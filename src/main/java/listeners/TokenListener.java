/*
 * Gets the text body of a successful request from the delivery tasks of app.net.util and
 * http.ApiRequestTask.
 */
package listeners;

public interface TokenListener {
    void onToken(String body);
}
