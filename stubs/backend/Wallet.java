/*
 * Stand-in backend (see StubBackend): the endpoints of the wallet, its statement and manual deposit requests.
 */
package backend;

import java.util.Map;

final class Wallet {

    private Wallet() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
