/*
 * Stand-in backend (see StubBackend): the endpoints of withdrawals and their cancelling, with the KYC
 * document and PAN card a withdrawal needs. A withdrawal request is kept as pending and takes its amount
 * from the wallet at once; cancelling a pending one gives the amount back. Uploaded images (multipart
 * requests) are kept by their file name and size only. No money is paid out.
 */
package backend;

import static backend.StubBackend.msg;
import static backend.StubBackend.obj;
import static backend.StubBackend.users;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.StubBackend.User;

final class Withdrawals {

    /** One withdrawal request as sent; status Pending until it is cancelled. */
    static final class Withdrawal {
        int id;
        String paymentId, date, time, account, ifsc, status = "Pending";
        BigDecimal amount;
    }

    private static final Map<User, List<Withdrawal>> withdrawals = new WeakHashMap<>();
    private static final Map<User, String> kycs = new WeakHashMap<>(); // the KYC document sent: file name and size
    private static final Map<User, String> pans = new WeakHashMap<>(); // the PAN card sent
    private static int nextId = 1;

    private static final BigDecimal MIN = new BigDecimal(1000), MAX = new BigDecimal(50000), NO_PAN = new BigDecimal(10000);

    private Withdrawals() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        if (!endpoint.matches("check-kyc|check-state|check-pan|save-kyc-document|save-pancards|yaarpay-withdrawal"
                + "|wallet-withdraw|cancel-withdraw")) {
            return null;
        }
        if (f.containsKey("body") && f.get("body").startsWith("--")) {
            f.putAll(parts(f.get("body")));
        }
        User u = users.get(f.get("dp_id"));
        if (u == null) {
            return msg("400", "User Not Found!").toString();
        }
        switch (endpoint) {
            case "check-kyc":
                return obj("Code", "200", "message", "Success", "kyc", kycs.containsKey(u) ? "1" : "0").toString();
            case "check-state": // code 203: a KYC document was sent; "state" goes with the withdrawal request
                return obj("code", kycs.containsKey(u) ? 203 : 200, "message", "Success", "state", u.state).toString();
            case "check-pan":
                return obj("Code", "200", "message", "Success", "status", pans.containsKey(u) ? 1 : 0).toString();
            case "save-kyc-document":
                if (!f.containsKey("kyc")) {
                    return obj("status", 0, "message", "Please Upload KYC Document!").toString();
                }
                kycs.put(u, f.get("kyc"));
                return obj("status", 1, "message", "KYC Document Uploaded Successfully!").toString();
            case "save-pancards":
                if (!f.containsKey("pan")) {
                    return obj("status", 0, "message", "Please Upload PAN Card!").toString();
                }
                pans.put(u, f.get("pan"));
                return obj("status", 1, "message", "PAN Card Uploaded Successfully!").toString();
            case "yaarpay-withdrawal":
                return withdraw(u, f);
            case "wallet-withdraw": {
                JsonArray list = new JsonArray();
                for (Withdrawal w : withdrawals.getOrDefault(u, new ArrayList<>())) {
                    if (w.status.equals("Pending")) {
                        list.add(obj("id", String.valueOf(w.id), "payment_id", w.paymentId, "date", w.date, "time", w.time,
                                "particular", "Withdraw Request A/c " + w.account + " (" + w.ifsc + ")",
                                "credited", "0", "debited", w.amount.toPlainString(), "commission", "0", "market", w.status));
                    }
                }
                return list.size() == 0 ? obj("Code", "203", "message", "No Record Found", "data", "No Record Found").toString()
                        : obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "cancel-withdraw":
                for (Withdrawal w : withdrawals.getOrDefault(u, new ArrayList<>())) {
                    if (String.valueOf(w.id).equals(f.get("w_id")) && w.paymentId.equals(f.get("payment_id"))
                            && w.status.equals("Pending")) {
                        w.status = "Cancelled";
                        StubBackend.credit(u, w.amount, "Withdraw Cancelled (" + w.paymentId + ")");
                        return msg("200", "Withdraw Request Cancelled Successfully!").toString();
                    }
                }
                return msg("400", "Withdraw Request Not Found!").toString();
            default:
                return null;
        }
    }

    /** The withdrawal request: the same rules as the withdraw screen's, then kept as pending and debited. */
    private static String withdraw(User u, Map<String, String> f) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(f.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            return msg("400", "Enter Valid Amount!").toString();
        }
        String problem = StubBackend.blank(f.get("accountName")) || StubBackend.blank(f.get("accountNo")) || StubBackend.blank(f.get("ifscCode"))
                ? "Enter Bank Details!"
                : amount.compareTo(MIN) < 0 || amount.compareTo(MAX) > 0 ? "Minimum 1000 - Maximum 50000 Per Withdrawal"
                : amount.compareTo(u.balance) > 0 ? "Insufficient Wallet Balance!"
                : !kycs.containsKey(u) ? "Please upload KYC"
                : amount.compareTo(NO_PAN) > 0 && !pans.containsKey(u) ? "Pan Card Is Mandatory For Withdrawal More Than Rs.10000"
                : null;
        if (problem != null) {
            return msg("400", problem).toString();
        }
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.paymentId = "WD" + (100000 + w.id);
        w.amount = amount;
        w.account = f.get("accountNo").trim();
        w.ifsc = f.get("ifscCode").trim();
        w.date = LocalDate.now().format(StubBackend.DATE);
        w.time = LocalTime.now().format(StubBackend.TIME);
        withdrawals.computeIfAbsent(u, k -> new ArrayList<>()).add(w);
        StubBackend.debit(u, amount, "Withdraw Request (" + w.paymentId + ")");
        return obj("Code", 200, "message", "Withdraw Request Sent Successfully!", "payment_id", w.paymentId).toString();
    }

    /** The parts of a multipart body: a text part's value, or a file part's file name and size. */
    private static Map<String, String> parts(String body) {
        Map<String, String> parts = new HashMap<>();
        String boundary = body.substring(0, body.indexOf("\r\n"));
        Matcher m = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n")
                .matcher(body);
        while (m.find()) {
            int end = body.indexOf("\r\n" + boundary, m.end());
            String value = body.substring(m.end(), end < 0 ? body.length() : end);
            parts.put(m.group(1), m.group(2) == null ? value : m.group(2) + " (" + value.length() + " bytes)");
        }
        return parts;
    }
}
