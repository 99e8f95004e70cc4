/*
 * Stand-in backend (see StubBackend): the endpoints of results, charts, rates and the information screens.
 */
package backend;

import java.util.Map;

final class Info {

    private Info() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
