/*
 * Stand-in backend (see StubBackend): the endpoints of the deposit options and gateways (UPI apps, hosted gateways, OurUPI, SUPI, Rupeepay, Cashfree).
 * The gateways are billing services and are not rebuilt: each request is kept (Wallet.keep, listed by
 * fund-request-list) and answered with the plain page under /pages/... that a gateway would show, or with
 * what the app needs to start paying; no payment is ever confirmed, so the wallet never rises.
 */
package backend;

import static backend.StubBackend.base;
import static backend.StubBackend.data;
import static backend.StubBackend.msg;
import static backend.StubBackend.obj;
import static backend.StubBackend.users;

import com.google.gson.JsonArray;

import java.util.Map;
import java.util.UUID;

final class Deposits {

    /** The gateway each request endpoint stands for, as the request lists show it. */
    private static final Map<String, String> GATEWAYS = Map.ofEntries(Map.entry("upi-request", "UPI"),
            Map.entry("cashfree-request", "Cashfree"), Map.entry("our-upi", "OurUPI"), Map.entry("ruppe-cod", "Rupeepay Cash"),
            Map.entry("ruppe-deposit-netbanking", "Rupeepay"), Map.entry("sabpaisa-payment", "Sabpaisa"),
            Map.entry("apcopaydeposit", "Apcopay"), Map.entry("rush-payment", "Rushpay"), Map.entry("instamojo-payment", "Instamojo"),
            Map.entry("payfive-payment", "Pay5"), Map.entry("grezpay", "Grezpay"), Map.entry("zaak-payment", "Zaakpay"),
            Map.entry("atom-payment", "Atompay"), Map.entry("zenpay-payment", "Zenpay"), Map.entry("payg-payment", "PayG"));

    private Deposits() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        StubBackend.User u = users.get(f.get("dp_id"));
        switch (endpoint) {
            case "ruppepaydeposit-account-get": // code 200: the deposit terms apply (203: they do not)
                return obj("code", 200, "message", "Success").toString();
            case "upi-list": {
                JsonArray list = new JsonArray();
                list.add(data.get("upi"));
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "cashfree-verify-token": // the order comes without the user: kept, and a token for the checkout
                Wallet.keep(null, endpoint, "Cashfree", f.get("orderAmount"), f.get("orderId"), "Pending", f);
                return obj("status", "OK", "message", "Token generated",
                        "cftoken", UUID.randomUUID().toString().replace("-", "")).toString();
            default:
                break;
        }
        if (!GATEWAYS.containsKey(endpoint) && !endpoint.startsWith("our-upi-")) {
            return null;
        }
        if (endpoint.equals("our-upi-cancel-callback")) { // sent without the user: the last pending OurUPI request
            for (int i = Wallet.requests.size() - 1; i >= 0; i--) {
                if (Wallet.requests.get(i).endpoint.equals("our-upi") && Wallet.requests.get(i).status.equals("Pending")) {
                    Wallet.requests.get(i).status = "Cancelled";
                    break;
                }
            }
            return msg("200", "Transaction Cancelled").toString();
        }
        if (u == null) {
            return msg("400", "User Not Found!").toString();
        }
        if (endpoint.equals("our-upi-callback")) { // the status the app reports is kept; success is not taken as paid
            for (Wallet.Request r : Wallet.requests) {
                if (r.endpoint.equals("our-upi") && r.ref.equals(f.get("transactionId"))) {
                    r.status = "SUCCESS".equals(f.get("transactionStatus")) ? "Pending" : f.get("transactionStatus");
                }
            }
            return msg("200", "Status Updated").toString();
        }
        String reported = f.get("status"); // upi-request, cashfree-request: the app reports the UPI app's or checkout's result
        Wallet.Request r = Wallet.keep(u, endpoint, GATEWAYS.get(endpoint), f.getOrDefault("amount", f.get("value")),
                f.get("note"), reported == null || reported.equals("Success") ? "Pending" : reported, f);
        String page = base + "pages/" + r.gateway.toLowerCase() + "/" + r.id;
        switch (endpoint) {
            case "our-upi":
                return obj("Code", 200, "message", "Success", "transaction_id", r.ref).toString();
            case "ruppe-cod":
                return msg("200", "Cash Deposit Request Submitted!").toString();
            case "ruppe-deposit-netbanking":
            case "sabpaisa-payment":
                return obj("Code", 200, "message", "Success", "data", page).toString();
            case "zaak-payment":
                return "<html><body><h3>" + r.gateway + "</h3><p>Amount " + r.amount + " INR: not paid</p></body></html>";
            case "payg-payment":
                return "UPIINTENT".equals(f.get("PaymentType")) ? "upi://pay?pa=" + data.getAsJsonObject("upi").get("upi_id")
                        .getAsString() + "&am=" + r.amount + "&tr=" + r.ref : page;
            case "upi-request":
            case "cashfree-request":
                return msg("200", "Payment Status Received").toString();
            default: // the hosted pages: the address of the gateway's page
                return page;
        }
    }
}
