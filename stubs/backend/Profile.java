/*
 * Stand-in backend (see StubBackend): the endpoints of the profile and bank details. A user's bank
 * details, and the bank account change request the user sent, are kept here by user; the bank name of
 * an IFSC code comes from its first four letters ("ifsc_banks" in data.json).
 */
package backend;

import static backend.StubBackend.blank;
import static backend.StubBackend.msg;
import static backend.StubBackend.obj;
import static backend.StubBackend.users;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

import backend.StubBackend.User;

final class Profile {

    /** The bank details a user saved (holder, account number, IFSC, bank name and the UPI numbers). */
    private static final Map<User, JsonObject> banks = new WeakHashMap<>();
    /** The bank account change request a user sent, pending. */
    private static final Map<User, JsonObject> changes = new WeakHashMap<>();

    private static final String[] BANK = {"account_holder_name", "account_number", "ifsc_code", "bank_name",
            "airtail_money_number", "phone_pay_number", "paytm_number", "google_pay_number"};

    private Profile() {
    }

    static String answer(String endpoint, Map<String, String> f) {
        User u = users.get(f.get("dp_id"));
        switch (endpoint) {
            case "test-view-profile":
                return u == null ? msg("204", "User Not Found!").toString() : viewProfile(u);
            case "test-update-profile":
                return u == null ? msg("204", "User Not Found!").toString() : updateProfile(u, f);
            case "update-profileps":
                if (u == null || blank(f.get("email"))) {
                    return msg("400", "Please Enter Email Id!").toString();
                }
                u.email = f.get("email").trim();
                return msg("200", "Email Updated Successfully!").toString();
            case "automatic-bankname": {
                String code = f.getOrDefault("ifsc_code", "").trim().toUpperCase();
                JsonElement bank = code.length() == 11 ? StubBackend.data.getAsJsonObject("ifsc_banks").get(code.substring(0, 4)) : null;
                JsonArray list = new JsonArray();
                if (bank != null) {
                    list.add(obj("ifsc", code, "bankname", bank));
                }
                return obj("Code", bank == null ? "400" : "200", "message", bank == null ? "Invalid IFSC Code!" : "Success",
                        "data", list).toString();
            }
            case "bank-detail": {
                JsonObject bank = u == null ? null : banks.get(u);
                if (bank == null) {
                    return msg("203", "Bank Details Not Found!").toString();
                }
                JsonArray list = new JsonArray();
                list.add(bank);
                return obj("Code", "200", "message", "Success", "data", list).toString();
            }
            case "update-bank-details":  // the bank screen and the withdraw screen: the bank account only
            case "update-bank-detail": { // the profile's bank tab: with the UPI numbers
                if (u == null || blank(f.get("account_holder_name")) || blank(f.get("account_number"))
                        || blank(f.get("ifsc_code")) || blank(f.get("bank_name"))) {
                    return msg("400", "All Fields Are Required!").toString();
                }
                JsonObject bank = banks.computeIfAbsent(u, k -> obj("dp_id", u.dpId));
                for (String k : BANK) {
                    if (f.containsKey(k) || !bank.has(k)) {
                        bank.addProperty(k, f.getOrDefault(k, "").trim());
                    }
                }
                JsonObject reply = msg("200", "Bank Details Saved Successfully!");
                reply.add("data", bank);
                return reply.toString();
            }
            case "get-bank-account-details": {
                JsonObject change = u == null ? null : changes.get(u);
                if (change == null) {
                    return msg("200", "No Pending Request").toString();
                }
                JsonObject reply = change.deepCopy();
                reply.addProperty("Code", 203);
                reply.addProperty("message", "Your Bank Account Change Request Is Pending. It Will Be Updated After Verification.");
                return reply.toString();
            }
            case "submit-bank-account-change": {
                String[] keys = {"account_holder_name", "account_number", "ifsc_code", "bank_name", "upiid", "adharnumber"};
                JsonObject change = obj("dp_id", f.get("dp_id"));
                for (String k : keys) {
                    if (blank(f.get(k))) {
                        return msg("400", "All Fields Are Required!").toString();
                    }
                    change.addProperty(k, f.get(k).trim());
                }
                if (u == null) {
                    return msg("400", "User Not Found!").toString();
                }
                changes.put(u, change);
                return obj("Code", 200, "message", "Bank Account Change Request Submitted Successfully!", "macid", u.device).toString();
            }
            case "get-share-link":
                return obj("Code", "200", "message", "Success", "data", StubBackend.str("share_link")).toString();
            case "switch-user":
                return u == null ? msg("400", "User Not Found!").toString() : msg("200", "Switch User").toString();
            default:
                return null;
        }
    }

    /** In the shapes its readers take: "data" (profile screens, games, feedback) and "message" (payment forms). */
    private static String viewProfile(User u) {
        return obj("Code", "200",
                "data", obj("dp_id", u.dpId, "name", u.name, "last_name", u.lastName, "mobile", u.mobile, "email", u.email,
                        "state", u.state, "city", u.city, "referral_code", u.referredBy),
                "message", obj("firstname", u.name, "lastname", u.lastName, "email", u.email, "mobile", u.mobile,
                        "city", u.city, "postcode", "", "address", "", "upi", "")).toString();
    }

    private static String updateProfile(User u, Map<String, String> f) {
        String referral = f.getOrDefault("referral_code", "").trim();
        if (!referral.isEmpty() && users.values().stream().noneMatch(o -> o != u && o.referralCode.equalsIgnoreCase(referral))) {
            return msg("204", "Invalid Referral Code!").toString();
        }
        String mobile = f.getOrDefault("mobile", u.mobile).trim();
        User other = StubBackend.byMobile(mobile);
        if (other != null && other != u) {
            return msg("400", "Mobile Number Already Registered!").toString();
        }
        u.name = blank(f.get("name")) ? u.name : f.get("name").trim();
        u.mobile = mobile;
        if (!referral.isEmpty()) {
            u.referredBy = referral;
        }
        if (!blank(f.get("state")) && !f.get("state").startsWith("Select")) {
            u.state = f.get("state");
        }
        if (!blank(f.get("city")) && !f.get("city").startsWith("Select")) {
            u.city = f.get("city");
        }
        return obj("Code", "200", "message", "Profile Updated Successfully!",
                "data", obj("name", u.name, "mobile", u.mobile, "referral_code", u.referredBy)).toString();
    }
}
