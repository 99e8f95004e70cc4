/*
 * Stand-in backend (see StubBackend): the endpoints of the profile and bank details.
 */
package backend;

import java.util.Map;

final class Profile {

    private Profile() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
