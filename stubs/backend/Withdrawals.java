/*
 * Stand-in backend (see StubBackend): the endpoints of withdrawals and their cancelling.
 */
package backend;

import java.util.Map;

final class Withdrawals {

    private Withdrawals() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
