/*
 * Stand-in backend (see StubBackend): the endpoints of the third-party games (SSG live casino and its game list, casino
 * providers and their games).
 * The games come from data.json ("ssg_games"; "casino": by category code, its providers with their games, or its games);
 * the game server is not rebuilt: a lobby or launch URL points at a plain page under /pages/.
 */
package backend;

import static backend.StubBackend.base;
import static backend.StubBackend.data;
import static backend.StubBackend.msg;
import static backend.StubBackend.obj;
import static backend.StubBackend.users;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

final class ThirdPartyGames {

    private ThirdPartyGames() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "fancy-game": { // the SSG lobby of the player named in the request
                StubBackend.User u = player(f);
                return obj("response", obj("link", base + "pages/ssg/lobby?player=" + u.dpId, "username", u.dpId,
                        "status", "0", "token", UUID.randomUUID().toString())).toString();
            }
            case "get-ssg-game-list":
                player(f);
                return games(data.getAsJsonArray("ssg_games")).toString();
            case "get-providers": {
                JsonObject category = data.getAsJsonObject("casino").getAsJsonObject(String.valueOf(f.get("id")));
                if (category == null) {
                    throw new StubBackend.Refused(404, "No Games Found!");
                }
                if (!category.has("providers")) {
                    return obj("type", "1", "list", games(category.getAsJsonArray("games"))).toString();
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : category.getAsJsonArray("providers")) {
                    JsonObject p = e.getAsJsonObject();
                    list.add(obj("id", p.get("provider_id"), "provider_id", p.get("provider_id"), "name", p.get("name"),
                            "provider_image", base + p.get("image").getAsString()));
                }
                return obj("type", "0", "list", list).toString();
            }
            case "get-game-list":
                for (JsonElement p : providers()) {
                    if (p.getAsJsonObject().get("provider_id").getAsString().equals(f.get("provider_id"))) {
                        return games(p.getAsJsonObject().getAsJsonArray("games")).toString();
                    }
                }
                throw new StubBackend.Refused(404, "No Games Found!");
            case "get-game-launchurl": {
                StubBackend.User u = users.get(f.get("DP_id"));
                if (u == null) {
                    throw new StubBackend.Refused(401, "User Not Found!");
                }
                if (game(f.get("id")) == null) {
                    throw new StubBackend.Refused(404, "Game Not Found!");
                }
                return obj("url", base + "pages/games/" + f.get("id") + "?player=" + u.dpId).toString();
            }
            default:
                return null;
        }
    }

    /** The signed-up user named as "username" in a {"request": {...}} body (fancy-game, get-ssg-game-list). */
    private static StubBackend.User player(Map<String, String> f) {
        String id = JsonParser.parseString(f.get("body")).getAsJsonObject().getAsJsonObject("request").get("username").getAsString();
        StubBackend.User u = users.get(id);
        if (u == null) {
            throw new StubBackend.Refused(401, "User Not Found!");
        }
        return u;
    }

    /** Games as the lists read them, their images under the backend's address. */
    private static JsonArray games(JsonArray from) {
        JsonArray list = new JsonArray();
        for (JsonElement e : from) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("image", base + g.get("image").getAsString());
            list.add(g);
        }
        return list;
    }

    /** The providers of every casino category. */
    private static JsonArray providers() {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("casino").entrySet()) {
            if (c.getValue().getAsJsonObject().has("providers")) {
                all.addAll(c.getValue().getAsJsonObject().getAsJsonArray("providers"));
            }
        }
        return all;
    }

    /** A game of data.json by id: an SSG game, one of a casino category or of a provider. */
    private static JsonObject game(String id) {
        JsonArray all = new JsonArray();
        all.addAll(data.getAsJsonArray("ssg_games"));
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("casino").entrySet()) {
            if (c.getValue().getAsJsonObject().has("games")) {
                all.addAll(c.getValue().getAsJsonObject().getAsJsonArray("games"));
            }
        }
        for (JsonElement p : providers()) {
            all.addAll(p.getAsJsonObject().getAsJsonArray("games"));
        }
        for (JsonElement g : all) {
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }
}
