/*
 * Stand-in backend (see StubBackend): the endpoints of results, charts, rates and the information screens.
 * Result sites, rates, the how-to-play video, tutorials and winners come from data.json; feedback notes are
 * kept as sent; the monthly bet report lists the user's bids (StubBackend.bids) between two dates. The backend's own
 * site pages (charts, live support, result links) are plain pages from data.json.
 */
package backend;

import static backend.StubBackend.base;
import static backend.StubBackend.blank;
import static backend.StubBackend.data;
import static backend.StubBackend.msg;
import static backend.StubBackend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Info {

    /** Feedback as sent, oldest first: dp_id, the user's name and the note ("massage"). */
    private static final List<JsonObject> feedback = new ArrayList<>();

    private Info() {
    }

    /** The feedback notes the backend has kept (read under the lock the endpoints run under). */
    public static List<JsonObject> feedback() {
        synchronized (StubBackend.class) {
            return new ArrayList<>(feedback);
        }
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "app-result-sites": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("result_sites")) {
                    JsonObject s = e.getAsJsonObject();
                    list.add(obj("appname", f.get("appname"), "sitename", s.get("sitename"), "siteurl", base + s.get("page").getAsString()));
                }
                return ok(list);
            }
            // the rates: regular games as game/bhav; Starline and King Bazar rows carry the rate in "game_name"
            case "games-bhav":
                return ok(data.getAsJsonObject("bhav").get("games"));
            case "starline-bhav":
            case "king-bazar-bhav": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonObject("bhav").getAsJsonArray(endpoint.startsWith("king") ? "king" : "starline")) {
                    list.add(obj("game", e.getAsJsonObject().get("game"), "game_name", e.getAsJsonObject().get("bhav")));
                }
                return ok(list);
            }
            // the YouTube id of the how-to-play video
            case "how-to-play":
                return obj("Code", 200, "message", "Success", "Link", data.get("how_to_play_video")).toString();
            case "get-tutorials": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("tutorial_pages")) {
                    list.add(obj("title", e.getAsJsonObject().get("title"), "url", base + e.getAsJsonObject().get("page").getAsString()));
                }
                return ok(list);
            }
            case "get-highest-winners":
                return ok(data.get("highest_winners"));
            case "todays-player": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("todays_players")) {
                    list.add(obj("app", f.get("app"), "name", e.getAsJsonObject().get("name"), "money", e.getAsJsonObject().get("money")));
                }
                return ok(list);
            }
            case "feedback": {
                StubBackend.User u = StubBackend.users.get(f.get("dp_id"));
                if (u == null) {
                    return msg("400", "User Not Found!").toString();
                }
                if (blank(f.get("massage"))) {
                    return msg("400", "Please Enter Note").toString();
                }
                feedback.add(obj("dp_id", u.dpId, "name", blank(f.get("name")) ? u.name : f.get("name"), "note", f.get("massage")));
                return msg("200", "Feedback Sent Successfully!").toString();
            }
            case "monthly-bet-report":
                return monthlyReport(f.get("dp_id"), f.get("start_date"), f.get("end_date"));
            default:
                return null;
        }
    }

    /** The backend's own site pages (index.php/site/NAME, web/site/NAME) as plain pages, or null for any other path. */
    static String sitePage(String path) {
        String name = path.replaceFirst("^/(index\\.php|web)/site/", "");
        StringBuilder page = new StringBuilder("<html><body>");
        synchronized (StubBackend.class) {
            switch (name) {
                case "chartmain": // the chart and the jodi chart: each bazar's result, then the results declared for it
                case "chartj":
                    page.append(name.equals("chartj") ? "<h3>Jodi Chart</h3><table>" : "<h3>Chart</h3><table>");
                    for (JsonElement e : data.getAsJsonArray("bazars")) {
                        String bazar = e.getAsJsonObject().get("bazar_name").getAsString();
                        page.append("<tr><th>").append(bazar).append("</th><td>").append(e.getAsJsonObject().get("result").getAsString());
                        for (JsonElement d : data.getAsJsonArray("declared_results")) {
                            JsonObject r = d.getAsJsonObject();
                            if (r.get("market").getAsString().equals("regular") && r.get("bazar").getAsString().equalsIgnoreCase(bazar)) {
                                page.append("</td><td>").append(r.get("date").getAsString()).append(' ').append(r.get("session").getAsString());
                                for (JsonElement n : r.getAsJsonArray("numbers")) {
                                    page.append(' ').append(n.getAsString());
                                }
                            }
                        }
                        page.append("</td></tr>");
                    }
                    page.append("</table>");
                    break;
                case "live-support-chart":
                    page.append("<h3>Live Support</h3><p>Call or WhatsApp ").append(data.getAsJsonObject("contact").get("contact").getAsString())
                            .append("</p>");
                    break;
                case "domain-links":
                    page.append("<h3>Live Results</h3>");
                    for (JsonElement e : data.getAsJsonArray("result_sites")) {
                        page.append("<p><a href=\"").append(base).append(e.getAsJsonObject().get("page").getAsString()).append("\">")
                                .append(e.getAsJsonObject().get("sitename").getAsString()).append("</a></p>");
                    }
                    break;
                default:
                    return null;
            }
        }
        return page.append("</body></html>").toString();
    }

    /** The user's bids placed from start to end (yyyy-MM-dd, both included), oldest first. */
    private static String monthlyReport(String dpId, String start, String end) {
        LocalDate from, to;
        try {
            from = LocalDate.parse(start);
            to = LocalDate.parse(end);
        } catch (DateTimeParseException | NullPointerException e) {
            return msg("400", "Please Select Valid Dates!").toString();
        }
        JsonArray list = new JsonArray();
        for (StubBackend.Bid b : StubBackend.bids) {
            LocalDate day = day(b.date);
            if (b.dpId.equals(dpId) && day != null && !day.isBefore(from) && !day.isAfter(to)) {
                list.add(obj("bazar_name", b.bazar, "date", b.date, "money", b.amount.toPlainString(), "game_type", b.game,
                        "game", b.number, "status", b.status, "winning_amount", b.won.toPlainString()));
            }
        }
        return ok(list);
    }

    /** The day of a bid's date (dd/MM/yyyy as StubBackend.DATE, or yyyy-MM-dd), or null. */
    private static LocalDate day(String date) {
        for (DateTimeFormatter format : new DateTimeFormatter[]{StubBackend.DATE, DateTimeFormatter.ISO_LOCAL_DATE}) {
            try {
                return LocalDate.parse(date, format);
            } catch (DateTimeParseException | NullPointerException e) {
                // try the next form
            }
        }
        return null;
    }

    private static String ok(JsonElement list) {
        return obj("Code", "200", "message", "Success", "data", list).toString();
    }
}
