/*
 * Stand-in for the app's backend HTTP API (POST/GET index.php/api/<endpoint>), used by the tests and
 * the start command. It keeps what the app sends (users, passwords, device ids, sessions, OTPs,
 * wallets) in memory and answers from it; catalogue data (version, bazars, banners, notices, states,
 * terms ...) comes from stubs/backend/data.json (system property "sm.backend.data"). It sends no SMS:
 * each OTP is printed on standard output and kept for lastOtp(mobile). Fields sent encrypted with
 * common.Encoder are decrypted, and such requests get an encrypted reply.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import common.Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubBackend {

    static final Gson GSON = new Gson();
    private static final String API = "/index.php/api/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);

    private static HttpServer server;
    static String base;
    static JsonObject data;
    static final Map<String, User> users = new LinkedHashMap<>(); // by dp_id
    static final List<Bid> bids = new ArrayList<>();
    static final List<Move> moves = new ArrayList<>();
    private static final Map<String, String> otps = new HashMap<>();      // last OTP sent, by mobile
    private static final Random random = new Random();
    private static int nextId = 101;

    /** The endpoints of one part of the app, kept in a file of their own: null for an endpoint it does not serve. */
    interface Area {
        String answer(String endpoint, Map<String, String> f);
    }

    private static final Area[] AREAS = {RegularBids::answer, KingBazar::answer, Starline::answer, Info::answer,
            Histories::answer, Profile::answer, Wallet::answer, Withdrawals::answer, Deposits::answer,
            InstantDeposits::answer, ThirdPartyGames::answer};

    /** One account, as signed up; device is the macid of its current session (null: signed out). */
    static final class User {
        String dpId, name, lastName, email, mobile, password, state, city, referralCode, referredBy, token;
        String otp, device;
        boolean verified, otpForReset, resetAllowed;
        BigDecimal balance;
    }

    /** One bid line as placed: market "regular", "king" or "starline"; status Pending until a result settles it. */
    static final class Bid {
        int id;
        String dpId, market, bazar, game, session, number, date, time;
        String sentDate; // King and Starline: the result date as the app sent it (yyyy-MM-dd or dd-MM-yyyy)
        BigDecimal amount;
        String status = "Pending";
        BigDecimal won = BigDecimal.ZERO;
    }

    /** One movement of a user's wallet: credit or debit (the other one zero), what it was for, the balance after. */
    static final class Move {
        String dpId, particular, date, time;
        BigDecimal credit = BigDecimal.ZERO, debit = BigDecimal.ZERO, balance;
    }

    /** An error answer: thrown by an endpoint, it is sent with this HTTP status and {"Code", "message"} (the app shows the message). */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubBackend() {
    }

    // ---------------------------------------------------------------- static API

    /** Starts the server once on 127.0.0.1 with an ephemeral port; returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    private static synchronized String start(int port) {
        if (server != null) {
            return base;
        }
        try {
            if (data == null) {
                data = load();
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubBackend::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return base;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start", e);
        }
    }

    /** Forgets all users, sessions and OTPs and reloads data.json. */
    public static synchronized void reset() {
        users.clear();
        otps.clear();
        bids.clear();
        moves.clear();
        InstantDeposits.reset();
        nextId = 101;
        data = load();
        Wallet.requests.clear();
    }

    /** The last OTP the backend would have sent by SMS to this mobile, or null. */
    public static synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** The firebase_token the user of this mobile signed up with, or null (for tests). */
    public static synchronized String firebaseToken(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : u.token;
    }

    /** The bids kept, oldest first, each as "market|bazar|game|session|number|amount|date|dp_id" (for tests). */
    public static synchronized List<String> bidLines() {
        List<String> lines = new ArrayList<>();
        for (Bid b : bids) {
            lines.add(String.join("|", b.market, b.bazar, b.game, b.session, b.number, b.amount.toPlainString(), b.date, b.dpId));
        }
        return lines;
    }

    /** The loaded data.json; a test may change values (e.g. "force_update") until the next reset(). */
    public static synchronized JsonObject data() {
        if (data == null) {
            data = load();
        }
        return data;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend: listening on " + url);
    }

    private static JsonObject load() {
        String path = System.getProperty("sm.backend.data", "stubs/backend/data.json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + path, e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> f = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), f);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.startsWith("{") || body.startsWith("[") || body.startsWith("--")) {
                f.put("body", body); // a JSON body (@Body) or a multipart one (@Multipart): the endpoint reads it
            } else {
                parseForm(body, f);
            }
            boolean encrypted = false;
            for (Map.Entry<String, String> e : f.entrySet()) {
                String plain = decrypt(e.getValue());
                if (plain != null) {
                    e.setValue(plain);
                    encrypted = true;
                }
            }
            StringBuilder line = new StringBuilder("backend: " + ex.getRequestMethod() + " " + path);
            f.forEach((k, v) -> line.append(' ').append(k).append('=').append(v));
            System.out.println(line + (encrypted ? " (encrypted)" : ""));

            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.hashCode() & 0xffffff));
            } else if (path.startsWith("/pages/")) {
                // a plain page for what the app opens in a WebView (gateway pages, game launch URLs, charts)
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + path.substring(7) + "</h3></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive",
                        "placeholder download, not an installable package\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API)) {
                String reply;
                synchronized (StubBackend.class) {
                    reply = answer(path.substring(API.length()), f);
                }
                if (reply == null) {
                    send(ex, 404, "application/json", msg("404", "Unknown endpoint").toString().getBytes(StandardCharsets.UTF_8));
                } else if (encrypted) {
                    send(ex, 200, "text/plain", Encoder.encode(new Encoder().encrypt(reply)).getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = reply.startsWith("{") ? "application/json" : "text/html";
                    send(ex, 200, type + "; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                // the backend's own site pages that the app's WebViews load (charts, live support, result links)
                String site = Info.sitePage(path);
                if (site != null) {
                    send(ex, 200, "text/html; charset=utf-8", site.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Refused e) {
            send(ex, e.status, "application/json", msg(String.valueOf(e.status), e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", msg("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Plain text of a value the app encrypted with common.Encoder, or null when it is plain. */
    private static String decrypt(String v) {
        if (v == null || v.length() < 32 || v.length() % 32 != 0 || !v.matches("[0-9a-fA-F]+")) {
            return null;
        }
        try {
            String s = new String(new Encoder().decrypt(v), StandardCharsets.UTF_8);
            return s.chars().allMatch(c -> c >= 0x20 && c != 0xfffd) ? s : null;
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** The reply body for an endpoint, or null when the endpoint is unknown. */
    private static String answer(String endpoint, Map<String, String> f) {
        Histories.settle(); // results declared in data.json settle the pending bids of their draw
        switch (endpoint) {
            // start path
            case "check-version":
                return obj("Code", "200", "status", data.get("force_update").getAsBoolean() ? "Show" : "Hide",
                        "link", base + "download/app.apk", "version", str("app_version"),
                        "message", "Success").toString();
            case "app-screen":
                return obj("Code", "200", "screen_link", base + str("screen_image"), "message", "Success").toString();
            case "logout":
                return logout(f.get("dp_id"));
            case "customer-signout": {
                User u = users.get(f.get("dp_id"));
                boolean active = u != null && u.device != null && u.device.equals(f.get("macid"));
                return obj("Code", "200", "data", active ? 1 : 0,
                        "message", active ? "Session Active" : "Session Expired").toString();
            }
            case "save-location":
                return obj("maintancemode", data.get("maintenance_mode").getAsInt()).toString();
            // account
            case "terms-condition":
                return str("terms");
            case "state-list": {
                JsonArray list = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("states")) {
                    list.add(obj("id", s.getAsJsonObject().get("id"), "state", s.getAsJsonObject().get("state")));
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "city-list":
                return cityList(f.get("state_id"));
            case "block-mobile":
                return byMobile(f.get("mobile")) != null
                        ? obj("status", 1, "message", "Mobile Number Already Registered!").toString()
                        : obj("status", 0, "message", "Mobile Number Available").toString();
            case "block-deviceid":
                return blank(f.get("deviceid"))
                        ? obj("status", 1, "message", "Invalid Device Id!").toString()
                        : obj("status", 0, "message", "Device Allowed").toString();
            case "signup":
                return signup(f);
            case "otp-verification":
                return verifyOtp(f.get("mobile"), f.get("otp"));
            case "resend-otp": {
                User u = byMobile(f.get("mobile"));
                if (u == null) {
                    return msg("400", "Mobile Number Not Registered!").toString();
                }
                return obj("Code", "200", "message", "OTP Sent Successfully!",
                        "data", obj("otp", sendOtp(u, u.otpForReset), "dp_id", u.dpId)).toString();
            }
            case "login":
                return login(f);
            case "forget-password": {
                User u = byMobile(f.get("mobile"));
                if (u == null) {
                    return msg("400", "Mobile Number Not Registered!").toString();
                }
                return obj("Code", "200", "message", "OTP Sent Successfully!", "opt", sendOtp(u, true), "dp_id", u.dpId).toString();
            }
            case "resate-password": {
                User u = users.get(f.get("dp_id"));
                if (u == null) {
                    return msg("400", "User Not Found!").toString();
                }
                if (!u.resetAllowed) {
                    return msg("400", "Please Verify OTP First!").toString();
                }
                if (blank(f.get("new_password"))) {
                    return msg("400", "Password Can't Be Empty!").toString();
                }
                u.password = f.get("new_password");
                u.resetAllowed = false;
                return msg("200", "Password Changed Successfully!").toString();
            }
            // home
            case "ssg-selection":
                return obj("Code", "200", "ssg", data.get("ssg").getAsInt()).toString();
            case "main-banner":
                return obj("Code", "200", "message", "Success", "data", data.getAsJsonArray("banners")).toString();
            case "notification-popup": {
                JsonObject p = data.getAsJsonObject("popup");
                JsonArray list = new JsonArray();
                list.add(obj("status", p.get("status").getAsInt(), "image_url", base + p.get("image").getAsString(),
                        "notification", p.get("link")));
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "bazar-list":
                return bazarList();
            case "get-appmsg":
                return obj("Code", "200", "app_msg", str("app_msg"), "message", "Success").toString();
            case "contact-number":
                return obj("Code", "200", "message", "Success", "data", data.getAsJsonObject("contact")).toString();
            case "change-decimal": {
                User u = users.get(f.get("dp_id"));
                return u == null ? msg("400", "User Not Found!").toString()
                        : obj("Code", "200", "message", "Success", "blockmsg", "",
                        "data", u.balance.setScale(2, RoundingMode.HALF_UP).toPlainString()).toString();
            }
            case "wallet-balance": {
                User u = users.get(f.get("dp_id"));
                return u == null ? msg("400", "User Not Found!").toString()
                        : obj("Code", "200", "message", "Success", "data", u.balance.toPlainString()).toString();
            }
            case "notice": {
                JsonArray list = new JsonArray();
                for (JsonElement n : data.getAsJsonArray("notices")) {
                    list.add(obj("note", n));
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            // the numbers of a game (pattis or jodis by digit), shared by the regular, King and Starline markets
            case "games-patti": {
                JsonObject byDigit = data.getAsJsonObject("pattis").getAsJsonObject(String.valueOf(f.get("game")));
                if (byDigit == null) {
                    return msg("400", "Game Not Found!").toString();
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> digit : byDigit.entrySet()) {
                    for (JsonElement patti : digit.getValue().getAsJsonArray()) {
                        list.add(obj("akda", digit.getKey(), "patti", patti));
                    }
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            // the deposit gateways and what each offers, shared by the deposit options and the Paymero screens
            case "payment-gateways":
                return obj("Code", "200", "message", "Success", "data", data.getAsJsonArray("gateways")).toString();
            // tabs of the dashboard
            case "get-history-tabs": {
                JsonArray tabs = new JsonArray();
                JsonArray names = data.getAsJsonArray("history_tabs");
                for (int i = 0; i < names.size(); i++) {
                    tabs.add(obj("id", i + 1, "status", 1, "tabname", names.get(i)));
                }
                return obj("Code", "200", "message", "Success", "data", tabs).toString();
            }
            case "get-profile-settings":
                return obj("Code", "200", "message", "Success", "data", obj("tutorials", data.get("tutorials").getAsInt())).toString();
            default:
                for (Area area : AREAS) {
                    String reply = area.answer(endpoint, f);
                    if (reply != null) {
                        return reply;
                    }
                }
                return null;
        }
    }

    private static String logout(String dpId) {
        User u = users.get(dpId);
        if (u == null) {
            return msg("400", "User Not Found!").toString();
        }
        u.device = null;
        return msg("200", "Logout Successfully!").toString();
    }

    private static String cityList(String stateId) {
        for (JsonElement s : data.getAsJsonArray("states")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(stateId)) {
                JsonArray list = new JsonArray();
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) {
                    list.add(obj("city", c));
                }
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
        }
        return msg("400", "City Not Found!").toString();
    }

    private static String signup(Map<String, String> f) {
        String mobile = f.get("mobile");
        for (String k : new String[]{"name", "password", "mobile"}) {
            if (blank(f.get(k))) {
                return msg("400", "All Fields Are Required!").toString();
            }
        }
        if (byMobile(mobile) != null) {
            return msg("400", "Mobile Number Already Registered!").toString();
        }
        String referral = f.getOrDefault("referral_code", "").trim();
        if (!referral.isEmpty() && users.values().stream().noneMatch(u -> u.referralCode.equalsIgnoreCase(referral))) {
            return msg("204", "Invalid Referral Code!").toString();
        }
        User u = new User();
        u.dpId = String.valueOf(nextId++);
        u.name = f.get("name");
        u.lastName = f.getOrDefault("last_name", "");
        u.email = f.getOrDefault("email", "");
        u.mobile = mobile;
        u.password = f.get("password");
        u.state = f.getOrDefault("state", "");
        u.city = f.getOrDefault("city", "");
        u.token = f.getOrDefault("firebase_token", "");
        u.referralCode = "REF" + u.dpId;
        u.referredBy = referral;
        u.device = device(f);
        u.balance = BigDecimal.ZERO;
        users.put(u.dpId, u);
        credit(u, new BigDecimal(str("opening_balance")), "Opening Balance");
        String otp = sendOtp(u, false);
        return obj("Code", "200", "message", "Registration Successful! OTP Sent To Your Mobile Number.",
                "data", obj("dp_id", u.dpId, "name", u.name, "last_name", u.lastName, "mobile", u.mobile, "otp", otp))
                .toString();
    }

    private static String verifyOtp(String mobile, String otp) {
        User u = byMobile(mobile);
        if (u == null) {
            return msg("400", "Mobile Number Not Registered!").toString();
        }
        if (u.otp == null || !u.otp.equals(otp)) {
            return obj("Code", "400", "message", "Invalid OTP!", "dp_id", u.dpId).toString();
        }
        u.otp = null;
        u.verified = true;
        u.resetAllowed = u.otpForReset;
        return obj("Code", "200", "message", "OTP Verified Successfully!", "dp_id", u.dpId).toString();
    }

    private static String login(Map<String, String> f) {
        User u = byMobile(f.get("username"));
        if (u == null || !u.password.equals(f.get("password"))) {
            return msg("400", "Invalid Mobile Number Or Password!").toString();
        }
        if (!u.verified) {
            return msg("400", "Your Mobile Number Is Not Verified!").toString();
        }
        String device = device(f);
        if (u.device != null && !u.device.equals(device) && !"Yes".equals(f.get("status"))) {
            return msg("400", "You Already Login Into Another Device").toString();
        }
        u.device = device;
        return obj("Code", "200", "message", "SUCCESS!", "detail", obj("cw_id", u.dpId, "name", u.name,
                "profile_photo", "", "mobile", u.mobile, "password", u.password)).toString();
    }

    /** Bazars of data.json; status is worked out now: running between open and close time, unless on holiday. */
    private static String bazarList() {
        int now = LocalTime.now().getHour() * 60 + LocalTime.now().getMinute();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("bazars")) {
            JsonObject b = e.getAsJsonObject();
            boolean holiday = b.get("holiday").getAsBoolean();
            int open = minutes(b.get("open_time").getAsString());
            int close = minutes(b.get("close_time").getAsString());
            boolean running = !holiday && open < close && open <= now && now <= close;
            list.add(obj("bazar_name", b.get("bazar_name"), "open_time", b.get("open_time"),
                    "close_time", b.get("close_time"), "result", b.get("result"),
                    "status", running ? "Betting Is Running Now" : "Betting Is Closed For Today",
                    "holiday_status", holiday ? "Close" : "Open"));
        }
        return obj("Code", "200", "message", "Success", "data", list).toString();
    }

    // ---------------------------------------------------------------- helpers

    /** Takes the amount from the user's wallet, as a movement with what it was for. */
    static Move debit(User u, BigDecimal amount, String particular) {
        Move m = move(u, particular);
        m.debit = amount;
        u.balance = u.balance.subtract(amount);
        m.balance = u.balance;
        return m;
    }

    /** Puts the amount in the user's wallet, as a movement with what it was for. */
    static Move credit(User u, BigDecimal amount, String particular) {
        Move m = move(u, particular);
        m.credit = amount;
        u.balance = u.balance.add(amount);
        m.balance = u.balance;
        return m;
    }

    private static Move move(User u, String particular) {
        Move m = new Move();
        m.dpId = u.dpId;
        m.particular = particular;
        m.date = LocalDate.now().format(DATE);
        m.time = LocalTime.now().format(TIME);
        moves.add(m);
        return m;
    }

    /** Makes a new OTP for the user (forReset: it was asked by forget-password) and "sends" it. */
    private static String sendOtp(User u, boolean forReset) {
        u.otpForReset = forReset;
        u.otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        otps.put(u.mobile, u.otp);
        System.out.println("OTP for " + u.mobile + ": " + u.otp);
        return u.otp;
    }

    static User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The device a login or signup comes from: its macid, else its deviceid. */
    private static String device(Map<String, String> f) {
        return blank(f.get("macid")) ? f.getOrDefault("deviceid", "") : f.get("macid");
    }

    static int minutes(String time) {
        LocalTime t = LocalTime.parse(time, TIME);
        return t.getHour() * 60 + t.getMinute();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(String key) {
        return data.get(key).getAsString();
    }

    static JsonObject msg(String code, String message) {
        return obj("Code", code, "message", message);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A 48x48 PNG of one colour (placeholder for banners and screens). */
    private static byte[] png(int rgb) throws IOException {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 255);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
