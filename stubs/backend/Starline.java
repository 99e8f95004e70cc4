/*
 * Stand-in backend (see StubBackend): the endpoints of Starline (bazars, results by slot, time slots, starline-betting).
 */
package backend;

import java.util.Map;

final class Starline {

    private Starline() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
