/*
 * Stand-in backend (see StubBackend): the endpoints of the regular bazars' bids (game menu, dates, pattis, users-bet).
 */
package backend;

import java.util.Map;

final class RegularBids {

    private RegularBids() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
