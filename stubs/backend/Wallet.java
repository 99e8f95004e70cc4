/*
 * Stand-in backend (see StubBackend): the endpoints of the wallet, its statement and manual deposit requests.
 * The statement lists the shared ledger (moves); every deposit request, manual or through a gateway
 * (Deposits), is kept in `requests` and listed by fund-request-list. No request is ever approved here.
 */
package backend;

import static backend.StubBackend.blank;
import static backend.StubBackend.moves;
import static backend.StubBackend.msg;
import static backend.StubBackend.obj;
import static backend.StubBackend.users;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Wallet {

    /** One deposit request as the app sent it to an endpoint: the gateway, its reference, the form sent, its status. */
    static final class Request {
        int id;
        String dpId, endpoint, type, gateway, ref, amount, note, status, date, time;
        Map<String, String> sent;
    }

    static final List<Request> requests = new ArrayList<>();

    private Wallet() {
    }

    /** The forms the app sent to a deposit endpoint, oldest first, as kept (for tests). */
    public static List<Map<String, String>> kept(String endpoint) {
        List<Map<String, String>> sent = new ArrayList<>();
        requests.stream().filter(r -> r.endpoint.equals(endpoint)).forEach(r -> sent.add(r.sent));
        return sent;
    }

    static String answer(String endpoint, Map<String, String> f) {
        StubBackend.User u = users.get(f.get("dp_id"));
        switch (endpoint) {
            case "wallet-history": {
                if (u == null) {
                    return msg("400", "User Not Found!").toString();
                }
                JsonArray list = new JsonArray();
                for (int i = moves.size() - 1; i >= 0; i--) {
                    StubBackend.Move m = moves.get(i);
                    if (m.dpId.equals(u.dpId)) {
                        list.add(obj("date", m.date, "time", m.time, "particular", m.particular,
                                "credited", m.credit.toPlainString(), "debited", m.debit.toPlainString(),
                                "game_type", "", "market", "", "commission", "0", "balance", m.balance.toPlainString()));
                    }
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "fund-request": {
                if (u == null || blank(f.get("amount")) || !f.get("amount").matches("\\d+(\\.\\d+)?")
                        || new BigDecimal(f.get("amount")).signum() <= 0) {
                    return obj("Code", "400", "response", "Please Enter A Valid Amount!").toString();
                }
                keep(u, endpoint, f.get("get_way"), f.get("amount"), f.get("note"), "Pending", f);
                return obj("Code", "200", "response", "Fund Request Sent Successfully!").toString();
            }
            case "fund-request-list": {
                if (u == null) {
                    return msg("400", "User Not Found!").toString();
                }
                JsonArray list = new JsonArray();
                for (int i = requests.size() - 1; i >= 0; i--) {
                    Request r = requests.get(i);
                    if (u.dpId.equals(r.dpId)) {
                        list.add(obj("id", String.valueOf(r.id), "date", r.date, "time", r.date + " " + r.time,
                                "amount", r.amount, "status", r.status, "type", r.type, "get_way", r.gateway,
                                "note", r.note, "attachment", "", "admin_allot", ""));
                    }
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            default:
                return null;
        }
    }

    /** Keeps a deposit request of the user (null: not sent with one); the wallet does not change. */
    static Request keep(StubBackend.User u, String endpoint, String gateway, String amount, String note, String status,
                        Map<String, String> sent) {
        Request r = new Request();
        r.id = requests.size() + 1;
        r.dpId = u == null ? null : u.dpId;
        r.endpoint = endpoint;
        r.type = sent.getOrDefault("type", "Deposit");
        r.ref = "TXN" + (1000 + r.id);
        r.gateway = gateway == null ? "" : gateway;
        r.amount = amount;
        r.note = note == null ? "" : note;
        r.status = status;
        r.date = LocalDate.now().format(StubBackend.DATE);
        r.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        r.sent = sent;
        requests.add(r);
        return r;
    }
}
