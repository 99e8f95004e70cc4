/*
 * Stand-in backend (see StubBackend): the endpoints of the regular bazars' bids (game menu, dates, pattis, users-bet).
 * Dates are today (while the bazar is still before its close time) and the next two days; today's open session
 * closes at the bazar's open time. users-bet keeps each bid line in the shared bid store and takes the total from
 * the wallet; it refuses a bid past the wallet or past the bazar's close time.
 */
package backend;

import static backend.StubBackend.DATE;
import static backend.StubBackend.TIME;
import static backend.StubBackend.msg;
import static backend.StubBackend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RegularBids {

    private RegularBids() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "bazar-days": {
                JsonObject b = bazar(f.get("bazar"));
                return b == null ? msg("400", "Bazar Not Found!").toString()
                        : obj("Code", "200", "message", "Success", "data", b.get("days").getAsString()).toString();
            }
            case "bazar-date":
                return dates(f.get("bazar_name"), true);
            case "jodi-date":
                return dates(f.get("bazar_name"), false);
            case "users-bet":
                return bet(JsonParser.parseString(f.get("body")).getAsJsonObject());
            default:
                return null;
        }
    }

    static JsonObject bazar(String name) {
        for (JsonElement e : StubBackend.data.getAsJsonArray("bazars")) {
            if (e.getAsJsonObject().get("bazar_name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int now() {
        return LocalTime.now().getHour() * 60 + LocalTime.now().getMinute();
    }

    /** The bidding dates; with sessions, each says whether its open (game_type1) and close (game_type2) sessions take bids. */
    private static String dates(String name, boolean sessions) {
        JsonObject b = bazar(name);
        if (b == null) {
            return msg("400", "Bazar Not Found!").toString();
        }
        boolean beforeOpen = now() < StubBackend.minutes(b.get("open_time").getAsString());
        boolean beforeClose = now() <= StubBackend.minutes(b.get("close_time").getAsString());
        JsonArray list = new JsonArray();
        for (int day = beforeClose ? 0 : 1; day <= 2; day++) {
            String date = LocalDate.now().plusDays(day).format(DATE);
            list.add(sessions ? obj("date", date, "game_type1", day > 0 || beforeOpen ? "Open" : "NULL", "game_type2", "Close")
                    : obj("date", date));
        }
        return obj("Code", "200", "message", "Success", "data", list).toString();
    }

    /** A bid as UserBid sends it: bazar_name, game_name, game_type (session), date, dp_id and game: [{data: {game, money}}]. */
    private static String bet(JsonObject body) {
        StubBackend.User u = StubBackend.users.get(str(body, "dp_id"));
        JsonObject b = bazar(str(body, "bazar_name"));
        if (u == null || b == null) {
            return msg("400", u == null ? "User Not Found!" : "Bazar Not Found!").toString();
        }
        LocalDate date;
        try {
            date = LocalDate.parse(str(body, "date"), DATE);
        } catch (DateTimeParseException e) {
            return msg("400", "Invalid Date!").toString();
        }
        if (date.isBefore(LocalDate.now())
                || date.equals(LocalDate.now()) && now() > StubBackend.minutes(b.get("close_time").getAsString())) {
            return msg("400", "Betting Is Closed For Today!").toString();
        }
        List<String[]> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray game = body.has("game") && body.get("game").isJsonArray() ? body.getAsJsonArray("game") : new JsonArray();
        for (JsonElement e : game) {
            JsonObject line = e.getAsJsonObject().getAsJsonObject("data");
            String number = line == null ? "" : str(line, "game");
            BigDecimal amount = line == null || str(line, "money").isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(line, "money"));
            if (number.isEmpty() || amount.signum() <= 0) {
                return msg("400", "Invalid Bid!").toString();
            }
            lines.add(new String[]{number, amount.toPlainString()});
            total = total.add(amount);
        }
        if (lines.isEmpty()) {
            return msg("400", "Please Select Number!").toString();
        }
        if (total.compareTo(u.balance) > 0) {
            return msg("400", "Insufficient Wallet Balance!").toString();
        }
        JsonArray placed = new JsonArray();
        for (String[] line : lines) {
            StubBackend.Bid bid = new StubBackend.Bid();
            bid.id = StubBackend.bids.size() + 1;
            bid.dpId = u.dpId;
            bid.market = "regular";
            bid.bazar = b.get("bazar_name").getAsString();
            bid.game = str(body, "game_name");
            bid.session = str(body, "game_type");
            bid.number = line[0];
            bid.amount = new BigDecimal(line[1]);
            bid.date = date.format(DATE);
            bid.time = LocalTime.now().format(TIME);
            StubBackend.bids.add(bid);
            placed.add(obj("id", String.valueOf(bid.id), "game", bid.number, "money", line[1]));
        }
        StubBackend.debit(u, total, "Bid Placed (" + b.get("bazar_name").getAsString() + " " + str(body, "game_name") + ")");
        return obj("Code", "200", "message", "Your Bid Placed Successfully!", "data", placed).toString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
