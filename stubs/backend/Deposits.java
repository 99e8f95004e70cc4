/*
 * Stand-in backend (see StubBackend): the endpoints of the deposit options and gateways (UPI apps, hosted gateways, OurUPI, SUPI, Rupeepay, Cashfree).
 */
package backend;

import java.util.Map;

final class Deposits {

    private Deposits() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
