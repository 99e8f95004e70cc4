/*
 * Stand-in backend (see StubBackend): the endpoints of the King bazar (list, king-bazar-betting); its games, one time
 * and result each, come from data.json "king_games". Their time slots (starline-time-list) and betting rules are
 * Starline's.
 */
package backend;

import static backend.StubBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

final class KingBazar {

    private KingBazar() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "king-bazar-list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("king_games")) {
                    JsonObject g = e.getAsJsonObject();
                    boolean over = Starline.closed(LocalDate.now().toString(), g.get("time").getAsString());
                    list.add(obj("id", g.get("id"), "bazar", g.get("bazar"), "time", g.get("time"), "result", g.get("result"),
                            "status", over ? "Running For Tomorrow" : "Running For Today"));
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "king-bazar-betting":
                return Starline.bet("king", f.get("body"), "game_type");
            default:
                return null;
        }
    }
}
