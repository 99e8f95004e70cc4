/*
 * Stand-in backend (see StubBackend): the endpoints of Paymero and the instant deposit.
 * Paymero and the instant-deposit gateway are billing services: each request is kept (requests()) and
 * answered with the gateway's page, which says the payment is not made; nothing is ever paid, so no
 * wallet rises.
 */
package backend;

import static backend.StubBackend.base;
import static backend.StubBackend.data;
import static backend.StubBackend.obj;
import static backend.StubBackend.users;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InstantDeposits {

    /** The deposit requests sent to the gateways, oldest first: the fields as sent, plus "endpoint" and "order". */
    private static final List<Map<String, String>> requests = new ArrayList<>();

    private InstantDeposits() {
    }

    /** The deposit requests kept since the last StubBackend.reset(). */
    public static List<Map<String, String>> requests() {
        synchronized (StubBackend.class) {
            return new ArrayList<>(requests);
        }
    }

    static void reset() {
        requests.clear();
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            // Paymero: the banks and wallets it offers, from data.json
            case "paymero-banks":
                return obj("status", "success", "data", obj("banks", data.getAsJsonArray("paymero_banks"))).toString();
            case "paymero-walletbanks":
                return obj("status", "success", "data", obj("banks", data.getAsJsonArray("paymero_wallets"))).toString();
            // Paymero's payment requests: the reply is the HTML the app shows in its WebView
            case "paymero-upi":
                return gatewayPage("Paymero", keep(endpoint, f), f.get("amount"), "UPI id " + f.get("upi"));
            case "paymero-deposit-netbanking":
                return gatewayPage("Paymero", keep(endpoint, f), f.get("amount"), "net banking, bank " + f.get("subIssuingBank"));
            case "paymero-wallet":
                return gatewayPage("Paymero", keep(endpoint, f), f.get("amount"), "wallet " + f.get("subIssuingBank"));
            // the instant deposit (ActivityWebViewPaymentGateway): the OurUPI gateway's details, the deposit guide,
            // and the payment request, whose reply holds the gateway's page
            case "fetch-gateway-config":
                return obj("Code", 200, "message", "Success", "data", data.getAsJsonObject("instant_gateway")).toString();
            case "get-deposit-guide":
                return obj("Code", "200", "message", "Success", "data", base + "pages/guide/" + f.get("type")).toString();
            case "request-payment":
                return obj("Code", "200", "message", "Success",
                        "data", gatewayPage("Instant deposit", keep(endpoint, f), f.get("amount"), "UPI")).toString();
            // YaarPay's deposit page (PaymentYarRedirectUrl opens it in its WebView, GET with the bank's code)
            case "yaarpay-deposit":
                return gatewayPage("YaarPay", keep(endpoint, f), f.get("amount"), "net banking, bank " + f.get("depositBankCode"));
            // the state of the user's address, asked by the Paymero details form (and by the withdrawal form)
            default:
                return null;
        }
    }

    /** Keeps a deposit request as sent; returns its order id. */
    private static String keep(String endpoint, Map<String, String> f) {
        Map<String, String> r = new LinkedHashMap<>(f);
        String order = "ORD" + (1001 + requests.size());
        r.put("endpoint", endpoint);
        r.put("order", order);
        requests.add(r);
        return order;
    }

    /**
     * The gateway's page for an order: a plain page that says the payment was not made, links the page the
     * backend serves under /pages/, and has the Done button that calls the app's "AndroidFunction" bridge.
     */
    private static String gatewayPage(String gateway, String order, String amount, String how) {
        String page = base + "pages/" + gateway.toLowerCase().replace(' ', '-') + "/" + order;
        return "<html><body><h3>" + gateway + "</h3><p>Order " + order + ": " + amount + " by " + how
                + ". Payment not made: this gateway is a stand-in and confirms no payment.</p>"
                + "<p><a href=\"" + page + "\">" + page + "</a></p>"
                + "<button onclick=\"AndroidFunction.doneClick()\">Done</button></body></html>";
    }
}
