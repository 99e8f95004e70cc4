/*
 * Stand-in backend (see StubBackend): the endpoints of the bet histories (regular, King, Starline, casino, exchange, lottery, instant worli).
 * Bids come from the shared store; a result declared in data.json ("declared_results": market, bazar, date, session
 * (the slot time for King and Starline), winning numbers) settles the pending bids of its draw as Win (credited at the
 * game's rate of "win_rates") or Lose. Casino, exchange, lottery and instant worli bets are not made in the app: their
 * histories are empty.
 */
package backend;

import static backend.StubBackend.bids;
import static backend.StubBackend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class Histories {

    private Histories() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "bet-history":
            case "king-bazar-game-list":
            case "starline-game-list":
                return history(endpoint.startsWith("bet") ? "regular" : endpoint.startsWith("king") ? "king" : "starline",
                        f.get("dp_id"), f.get("status"));
            case "casino-history":
            case "wac-casino-history":
            case "get-game-history":
                return obj("Code", "200", "message", "Success", "data", new JsonArray()).toString();
            default:
                return null;
        }
    }

    /** Settles each pending bid whose draw has a declared result; a winning one is credited once, here. */
    static void settle() {
        for (JsonElement e : StubBackend.data.getAsJsonArray("declared_results")) {
            JsonObject r = e.getAsJsonObject();
            for (StubBackend.Bid b : bids) {
                if (b.status.equals("Pending") && b.market.equals(r.get("market").getAsString())
                        && b.bazar.equalsIgnoreCase(r.get("bazar").getAsString()) && b.date.equals(r.get("date").getAsString())
                        && String.valueOf(b.market.equals("regular") ? b.session : b.time).equalsIgnoreCase(r.get("session").getAsString())) {
                    boolean won = r.getAsJsonArray("numbers").contains(new JsonPrimitive(b.number));
                    b.status = won ? "Win" : "Lose";
                    if (won) {
                        JsonObject rates = StubBackend.data.getAsJsonObject("win_rates");
                        b.won = b.amount.multiply(rates.has(b.game) ? rates.get(b.game).getAsBigDecimal() : rates.get("other").getAsBigDecimal())
                                .setScale(2, RoundingMode.HALF_UP);
                        StubBackend.credit(StubBackend.users.get(b.dpId), b.won, "Win (" + b.bazar + " " + b.game + " " + b.number + ")");
                    }
                }
            }
        }
    }

    /** The user's bids of a market with that status (win, lose or pending), newest first, in the rows each screen reads. */
    private static String history(String market, String dpId, String status) {
        JsonArray list = new JsonArray();
        for (int i = bids.size() - 1; i >= 0; i--) {
            StubBackend.Bid b = bids.get(i);
            if (b.dpId.equals(dpId) && b.market.equals(market) && b.status.equalsIgnoreCase(status)) {
                String money = b.amount.toPlainString(), won = b.won.toPlainString();
                list.add(market.equals("regular")
                        ? obj("bazar_name", b.bazar, "date", b.date, "game", b.number, "game_name", b.game, "game_type", b.session,
                        "money", money, "status", b.status, "time", b.time, "walletTransfer", won, "winningAmount", won, "commission", "0")
                        : obj("id", String.valueOf(b.id), "bazar", b.bazar, "game", b.number, "game_type", b.game, "game_name", b.game,
                        "time", b.time, "result_date", b.sentDate, "money", money, "status", b.status, "winning_amount", won,
                        "commission", "0"));
            }
        }
        return obj("Code", "200", "message", "Success", "data", list).toString();
    }
}
