/*
 * Gets the text body of a successful request from the delivery tasks of app.net.util and
 * http.ApiRequestTask.
 */
package h;

public interface TokenListener {
    void onToken(String body);
}
