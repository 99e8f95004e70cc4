/*
 * Stand-in backend (see StubBackend): the endpoints of Paymero and the instant deposit.
 */
package backend;

import java.util.Map;

final class InstantDeposits {

    private InstantDeposits() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
