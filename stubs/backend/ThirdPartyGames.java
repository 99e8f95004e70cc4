/*
 * Stand-in backend (see StubBackend): the endpoints of the third-party games (SSG live casino, casino providers, sports book, lottery).
 */
package backend;

import java.util.Map;

final class ThirdPartyGames {

    private ThirdPartyGames() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
