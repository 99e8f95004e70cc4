/*
 * Stand-in backend (see StubBackend): the endpoints of Starline (bazars, results by slot, time slots, starline-betting).
 * Bazars, their slots and results come from data.json "starline_bazars"; a slot is open on its date until its time.
 * The time slots and the betting rules here also serve the King bazar (see KingBazar), whose games are one slot each.
 */
package backend;

import static backend.StubBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class Starline {

    private Starline() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "starline-bazar-list": {
                JsonArray list = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("starline_bazars")) {
                    list.add(obj("id", b.getAsJsonObject().get("id"), "bazar", b.getAsJsonObject().get("bazar")));
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "starline-result-list": {
                JsonObject b = named("starline_bazars", f.get("bazar"));
                if (b == null) {
                    return msg("400", "Bazar Not Found!").toString();
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("slots")) {
                    String time = e.getAsJsonObject().get("time").getAsString();
                    list.add(obj("id", list.size() + 1, "time", time, "result", e.getAsJsonObject().get("result"),
                            "status", closed(f.get("date"), time) ? "Close For Today" : "Running For Today"));
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "starline-time-list": {
                JsonObject king = named("king_games", f.get("bazar"));
                JsonObject star = named("starline_bazars", f.get("bazar"));
                JsonArray list = new JsonArray();
                if (king != null) {
                    list.add(obj("time", king.get("time")));
                } else if (star != null) {
                    for (JsonElement e : star.getAsJsonArray("slots")) {
                        list.add(obj("time", e.getAsJsonObject().get("time")));
                    }
                } else {
                    return msg("400", "Bazar Not Found!").toString();
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "starline-betting":
                return bet("starline", f.get("body"), "game_name");
            default:
                return null;
        }
    }

    /** The entry of data.json's list under key whose "bazar" is this name (any case), or null. */
    static JsonObject named(String key, String bazar) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("bazar").getAsString().equalsIgnoreCase(String.valueOf(bazar))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether betting on the slot at this time is over for this date (yyyy-MM-dd or dd-MM-yyyy). */
    static boolean closed(String date, String time) {
        int day = day(date).compareTo(LocalDate.now());
        return day < 0 || day == 0 && LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() >= minutes(time);
    }

    /** A date as the screens send it: yyyy-MM-dd, or dd-MM-yyyy (the King screens' time slots). */
    private static LocalDate day(String date) {
        String pattern = date != null && date.indexOf('-') == 2 ? "dd-MM-yyyy" : "yyyy-MM-dd";
        return LocalDate.parse(String.valueOf(date), DateTimeFormatter.ofPattern(pattern));
    }

    /** Keeps and charges a bid of the King bazar or Starline (JSON body, its game under gameKey), as the regular bids are. */
    static String bet(String market, String body, String gameKey) {
        JsonObject b = JsonParser.parseString(body).getAsJsonObject();
        User u = users.get(b.get("dp_id").getAsString());
        JsonArray lines = b.has("game") ? b.getAsJsonArray("game") : new JsonArray();
        if (u == null) {
            return msg("400", "User Not Found!").toString();
        }
        if (lines.size() == 0) {
            return msg("400", "Please Select Number !").toString();
        }
        String time = b.get("time").getAsString();
        if (closed(b.get("result_date").getAsString(), time)) {
            return msg("400", "Betting Is Closed For This Time!").toString();
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement l : lines) {
            total = total.add(new BigDecimal(l.getAsJsonObject().get("money").getAsString()));
        }
        if (total.compareTo(u.balance) > 0) {
            return msg("400", "Insufficient Wallet Balance!").toString();
        }
        for (JsonElement l : lines) {
            Bid bid = new Bid();
            bid.id = bids.size() + 1;
            bid.dpId = u.dpId;
            bid.market = market;
            bid.bazar = b.get("bazar").getAsString();
            bid.game = b.get(gameKey).getAsString();
            bid.number = l.getAsJsonObject().get("game").getAsString();
            bid.amount = new BigDecimal(l.getAsJsonObject().get("money").getAsString());
            bid.date = day(b.get("result_date").getAsString()).format(DATE);
            bid.sentDate = b.get("result_date").getAsString();
            bid.time = time;
            bids.add(bid);
        }
        debit(u, total, bid(market) + " " + b.get("bazar").getAsString() + " " + b.get(gameKey).getAsString());
        return msg("200", "Bid Placed Successfully!").toString();
    }

    private static String bid(String market) {
        return market.equals("king") ? "King Bazar Bid" : "Starline Bid";
    }
}
