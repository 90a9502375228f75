// Part of the stand-in for the app's REST backend (see RestServer): sign-in and sign-up by social login
// id, regions and grades, the profile with billing details and gems, referral codes, and the daily
// bonus that the profile's popup collects through LGRestClient.doAction.
package com.lg.aiims.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.lg.aiims.stubs.Json.i;
import static com.lg.aiims.stubs.Json.obj;
import static com.lg.aiims.stubs.RestServer.fail;
import static com.lg.aiims.stubs.RestServer.ok;

final class AccountApi {

    private final Store store;

    private AccountApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, RestServer.Route> routes, Store store) {
        AccountApi api = new AccountApi(store);
        routes.put("check_user", api::checkUser);
        routes.put("register", api::register);
        routes.put("general", api::general);
        routes.put("get_profile", api::profile);
        routes.put("update", api::update);
        routes.put("redeemVoucher", api::redeemVoucher);
        routes.put("daily_bonus", api::dailyBonus);
    }

    private Store.User find(String socialLoginId, String loginType) {
        for (Store.User u : store.users.values()) {
            if (u.socialLoginId != null && u.socialLoginId.equals(socialLoginId) && u.loginType.equals(loginType)) {
                return u;
            }
        }
        return null;
    }

    /** POST check_user: the user registered with this socialLoginId and loginType, or no data. */
    private JsonObject checkUser(RestServer.Call c) {
        Store.User u = find(c.bodyString("socialLoginId"), c.bodyString("loginType"));
        if (u == null) {
            return fail("User is not registered");
        }
        if (!Json.blank(c.bodyString("deviceToken"))) {
            u.deviceToken = c.bodyString("deviceToken");
        }
        JsonObject answer = ok("User found");
        answer.add("data", Store.info(u));
        return answer;
    }

    /** POST register: creates the user with an own referral code; a valid redeemVoucher earns both sides gems. */
    private JsonObject register(RestServer.Call c) {
        String socialLoginId = c.bodyString("socialLoginId");
        String loginType = c.bodyString("loginType");
        if (Json.blank(socialLoginId) || Json.blank(loginType)) {
            return fail("Sign-in details are missing");
        }
        Store.User u = find(socialLoginId, loginType);
        JsonObject answer = ok("Registered");
        if (u == null) {
            u = new Store.User();
            u.userId = store.nextUserId++;
            u.socialLoginId = socialLoginId;
            u.loginType = loginType;
            u.fName = c.bodyString("fName");
            u.lName = c.bodyString("lName");
            u.emailId = c.bodyString("emailId");
            u.profileImage = c.bodyString("profileImage");
            u.deviceToken = c.bodyString("deviceToken");
            u.voucherCode = voucherCode(u);
            store.users.put(u.userId, u);
            String code = c.bodyString("redeemVoucher");
            if (!Json.blank(code) && redeem(u, code) == null) {
                answer.add("popup", obj("title", "Welcome!",
                        "message", "You joined with a referral code and got " + Store.REFERRAL_CASH + " gems.",
                        "buttonCount", 1, "buttons", new JsonObject[]{obj("text", "OK")},
                        "alertModal", false, "category", "REWARD", "type", "NEW_USER_SIGNUP"));
            }
        }
        answer.add("data", Store.info(u));
        return answer;
    }

    /** Letters of the first name (up to four, upper case) followed by the user id, e.g. ASHA1. */
    private static String voucherCode(Store.User u) {
        String letters = (u.fName == null ? "" : u.fName).replaceAll("[^A-Za-z]", "").toUpperCase();
        return (letters.isEmpty() ? "USER" : letters.substring(0, Math.min(4, letters.length()))) + u.userId;
    }

    /** Applies a referral code; returns why it was refused, or null when it was redeemed. */
    private String redeem(Store.User u, String code) {
        if (!Json.blank(u.redeemedVoucherCode)) {
            return "You have already redeemed a referral code";
        }
        Store.User owner = null;
        for (Store.User other : store.users.values()) {
            if (code.trim().equalsIgnoreCase(other.voucherCode)) {
                owner = other;
            }
        }
        if (owner == null) {
            return "This referral code is not valid";
        }
        if (owner == u) {
            return "You cannot redeem your own referral code";
        }
        u.redeemedVoucherCode = owner.voucherCode;
        store.addCash(u, Store.REFERRAL_CASH, "Referral code " + owner.voucherCode + " redeemed");
        store.addCash(owner, Store.REFERRAL_CASH, (u.fName == null ? "A friend" : u.fName) + " joined with your referral code");
        return null;
    }

    /** GET general/{stateId}: the region with its grades, subjects and chapters. */
    private JsonObject general(RestServer.Call c) {
        int stateId = c.argInt(0);
        JsonArray regions = new JsonArray();
        for (JsonObject region : store.regions) {
            if (i(region, "stateId") == stateId) {
                JsonArray grades = new JsonArray();
                for (JsonObject grade : store.grades.values()) {
                    if (i(grade, "stateId") == stateId) {
                        grades.add(grade);
                    }
                }
                JsonObject r = region.deepCopy();
                r.add("lggradeEntities", grades);
                regions.add(r);
            }
        }
        JsonObject answer = regions.size() == 0 ? fail("No region found") : ok("Regions found");
        answer.add("states", obj("count", regions.size(), "description", regions.size() == 0 ? "No region found" : "Regions found",
                "lgregionEntities", regions, "regionExist", regions.size() != 0));
        return answer;
    }

    /**
     * POST get_profile: keeps the grade the user is on and, when sent, the billing details; answers with
     * the grade's offer and content counts, the plan, the mini quiz lock and the gems. An app older than
     * the store's release gets the upgrade popup; else the first call of a day carries the daily bonus popup.
     */
    private JsonObject profile(RestServer.Call c) {
        Store.User u = store.user(c.bodyInt("userId"));
        if (u == null) {
            return fail("Unknown user");
        }
        if (c.bodyInt("stateId") != 0) {
            u.stateId = c.bodyInt("stateId");
        }
        if (c.bodyInt("languageId") != 0) {
            u.languageId = c.bodyInt("languageId");
        }
        if (c.bodyInt("gradeId") != 0) {
            u.gradeId = c.bodyInt("gradeId");
        }
        if (c.bodyInt("subjectId") != 0) {
            u.subjectId = c.bodyInt("subjectId");
        }
        if (!Json.blank(c.bodyString("deviceToken"))) {
            u.deviceToken = c.bodyString("deviceToken");
        }
        if (c.bodyString("billingName") != null) {
            u.billingName = c.bodyString("billingName");
            u.billingAddress = c.bodyString("billingAddress");
            u.billingCity = c.bodyString("billingCity");
            u.billingState = c.bodyString("billingState");
            u.billingZip = c.bodyString("billingZip");
            u.contactNo = c.bodyString("contactNo");
            if (!Json.blank(c.bodyString("emailId"))) {
                u.emailId = c.bodyString("emailId");
            }
        }
        JsonObject grade = store.grades.get(u.gradeId);
        JsonObject userResponse = obj(
                "offerPercentage", grade == null ? 0 : i(grade, "offerPercentage"),
                "articleCount", store.countContent(u.gradeId, 0, 1),
                "videoCount", store.countContent(u.gradeId, 0, 2),
                "audioCount", store.countContent(u.gradeId, 0, 3),
                "fireBaseEnabled", grade == null ? 0 : i(grade, "fireBaseEnabled"),
                "testSubscriptionStatus", u.subscribed() ? 1 : 0,
                "testSubscriptionTypeId", u.subscribed() ? u.testSubscriptionTypeId : 0,
                "testSubscriptionStartDate", u.testSubscriptionStartDate,
                "testSubscriptionEndDate", u.testSubscriptionEndDate,
                "lastMiniQuizDate", u.lastMiniQuizDate,
                "billingName", u.billingName, "billingAddress", u.billingAddress, "billingCity", u.billingCity,
                "billingState", u.billingState, "billingZip", u.billingZip);
        JsonObject cash = obj("cashId", u.userId, "userId", u.userId, "availableCash", u.availableCash,
                "usedCash", u.usedCash, "earnedCash", u.earnedCash);
        JsonObject answer = ok("Profile found");
        answer.add("data", obj("userResponse", userResponse, "userCashResponse", cash));
        String today = Store.today();
        if (older(c.bodyString("appVersion"), store.latestAppVersion)) {
            JsonObject update = obj("text", "Update", "actionURI", store.storeUrl);
            JsonObject later = obj("text", "Later");
            answer.add("popup", obj("title", "Update available",
                    "message", "Version " + store.latestAppVersion + " of the app is out.",
                    "buttonCount", 2, "buttons", new JsonObject[]{update, later},
                    "alertModal", false, "category", "NOACTION", "type", "APP_UPGRADE"));
        } else if (!today.equals(u.bonusOfferedDay) && !today.equals(u.bonusClaimedDay)) {
            u.bonusOfferedDay = today;
            JsonObject collect = obj("text", "Collect", "actionURI", "daily_bonus/" + u.userId,
                    "actionHttpMethod", "POST", "actionRequest", obj("userId", u.userId));
            answer.add("popup", obj("title", "Daily bonus",
                    "message", "Collect your " + Store.DAILY_BONUS_CASH + " free gems for today.",
                    "buttonCount", 1, "buttons", new JsonObject[]{collect},
                    "alertModal", false, "category", "ACTIONABLE", "type", "DAILY_APP_BONUS"));
        }
        return answer;
    }

    /** Whether dotted version a is older than b, part by part as numbers. */
    private static boolean older(String a, String b) {
        if (Json.blank(a) || Json.blank(b)) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt(x[k].replaceAll("\\D", "0")) : 0;
            int q = k < y.length ? Integer.parseInt(y[k].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    /** POST daily_bonus/{userId} (the daily bonus popup's action): credits the day's gems once. */
    private JsonObject dailyBonus(RestServer.Call c) {
        Store.User u = store.user(c.argInt(0));
        if (u == null) {
            return fail("Unknown user");
        }
        if (Store.today().equals(u.bonusClaimedDay)) {
            return fail("Today's bonus has already been collected");
        }
        u.bonusClaimedDay = Store.today();
        store.addCash(u, Store.DAILY_BONUS_CASH, "Daily bonus");
        return ok(Store.DAILY_BONUS_CASH + " gems added");
    }

    /** PUT update/{userId}: the e-mail address. */
    private JsonObject update(RestServer.Call c) {
        Store.User u = store.user(c.argInt(0));
        if (u == null) {
            return fail("Unknown user");
        }
        if (Json.blank(c.bodyString("emailId"))) {
            return fail("Please enter your e-mail address");
        }
        u.emailId = c.bodyString("emailId");
        return ok("Profile updated");
    }

    /** POST redeemVoucher: a friend's referral code; a wrong one is refused with the reason. */
    private JsonObject redeemVoucher(RestServer.Call c) {
        Store.User u = store.user(c.bodyInt("userId"));
        if (u == null) {
            return fail("Unknown user");
        }
        String code = c.bodyString("voucherCode");
        String refused = Json.blank(code) ? "Please enter a referral code" : redeem(u, code);
        if (refused != null) {
            return fail(refused);
        }
        JsonObject answer = ok("Referral code redeemed. You got " + Store.REFERRAL_CASH + " gems");
        answer.add("data", obj("userId", u.userId, "voucherCode", u.redeemedVoucherCode));
        return answer;
    }
}
