/*
 * Stand-in backend (see StubBackend): the endpoints of the King bazar (list, time slots, king-bazar-betting).
 */
package backend;

import java.util.Map;

final class KingBazar {

    private KingBazar() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
