/*
 * Stand-in backend (see StubBackend): the endpoints of the bet histories (regular, King, Starline, casino, exchange, lottery, instant worli).
 */
package backend;

import java.util.Map;

final class Histories {

    private Histories() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
