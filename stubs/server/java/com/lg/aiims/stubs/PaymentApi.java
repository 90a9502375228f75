// Part of the stand-in for the app's REST backend (see RestServer): buying a test or a subscription plan
// (a pending order whose requestURL is this server's PaymentGateway page), transaction details, and the
// user's payment history and gems ledger by day and page.
package com.lg.aiims.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.lg.aiims.stubs.Json.i;
import static com.lg.aiims.stubs.Json.obj;
import static com.lg.aiims.stubs.RestServer.fail;
import static com.lg.aiims.stubs.RestServer.ok;

final class PaymentApi {

    static final int PAGE_SIZE = 10;

    private final Store store;

    private PaymentApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, RestServer.Route> routes, Store store) {
        PaymentApi api = new PaymentApi(store);
        routes.put("test_purchase_initiate", api::testPurchase);
        routes.put("get_user_subscription", api::plans);
        routes.put("subscription_purchase_initiate", api::planPurchase);
        routes.put("transactionDetails", api::transactionDetails);
        routes.put("get_payment_transactions", api::payments);
        routes.put("get_cash_transactions", api::cashLedger);
        routes.put("get_offer", api::offers);
    }

    /** The order in the shape of the client's LgpurchaseorderEntity. */
    static JsonObject orderEntity(Store.Order o) {
        return obj("transactionId", o.transactionId, "orderId", o.orderId, "finalAmount", o.finalAmount,
                "paymentMode", o.paymentMode, "transDate", o.transDate, "bankRefNo", o.bankRefNo);
    }

    private Store.Order newOrder(Store.User u, int actual, int discount, String paymentMode) {
        Store.Order o = new Store.Order();
        o.orderId = store.nextOrderId++;
        o.transactionId = "TXN" + (100000 + o.orderId);
        o.userId = u.userId;
        o.actualAmount = actual;
        o.discount = discount;
        o.finalAmount = actual - discount;
        o.paymentMode = paymentModeName(paymentMode);
        o.cardName = "Stand-in Bank";
        o.orderStatus = "Initiated";
        o.dateCreated = System.currentTimeMillis();
        store.orders.put(o.orderId, o);
        return o;
    }

    private static String paymentModeName(String code) {
        if (code == null) {
            return "Credit Card";
        }
        switch (code) {
            case "OPTDBCRD": return "Debit Card";
            case "OPTNBK": return "Net Banking";
            case "OPTMOBP": return "Mobile Payments";
            case "OPTWLT": return "Wallet";
            case "OPTUPI": return "UPI";
            default: return "Credit Card";
        }
    }

    private JsonObject initiated(Store.Order o) {
        JsonObject answer = ok("Order " + o.orderId + " created");
        answer.add("data", obj("requestURL", store.baseUrl + "gateway/pay/" + o.orderId,
                "lgpurchaseorderEntity", orderEntity(o)));
        return answer;
    }

    private static JsonObject refused(String description) {
        JsonObject answer = fail(description);
        answer.add("data", null);
        return answer;
    }

    /**
     * POST test_purchase_initiate: a pending order for a priced test. The gems discount is worked out as the
     * app shows it: the grade's offer percentage of the price, at most the gems the user has.
     */
    private JsonObject testPurchase(RestServer.Call c) {
        Store.User u = store.user(c.bodyInt("userId"));
        JsonObject test = store.tests.get(c.bodyInt("testId"));
        if (u == null || test == null) {
            return refused(u == null ? "Unknown user" : "Test not found");
        }
        int price = i(test.getAsJsonObject("lgtestpricecategoryEntity"), "priceAmount");
        if (price <= 0) {
            return refused("This test is free: enrol in it directly");
        }
        if (store.boughtTest(u.userId, i(test, "testId")) || store.enrolledInTest(u.userId, i(test, "testId"))) {
            return refused("You already have this test");
        }
        JsonObject grade = store.grades.get(i(test, "gradeId"));
        int offer = grade == null ? 0 : i(grade, "offerPercentage");
        int discount = Math.min((int) (price / 100f * offer), u.availableCash);
        Store.Order o = newOrder(u, price, discount, c.bodyString("payment_mode"));
        o.testId = i(test, "testId");
        o.gradeId = i(test, "gradeId");
        return initiated(o);
    }

    private List<JsonObject> gradePlans(int gradeId) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject plan : store.plans) {
            if (i(plan, "gradeId") == gradeId) {
                plans.add(plan);
            }
        }
        plans.sort((a, b) -> i(a, "userSubscriptionTypeId") - i(b, "userSubscriptionTypeId"));
        return plans;
    }

    /** GET get_user_subscription/{gradeId}: the grade's plans, shortest first. */
    private JsonObject plans(RestServer.Call c) {
        List<JsonObject> plans = gradePlans(c.argInt(0));
        JsonObject answer = plans.isEmpty() ? fail("No plans for this course") : ok(plans.size() + " plans");
        answer.add("data", Json.array(plans));
        return answer;
    }

    /**
     * POST subscription_purchase_initiate: a pending order for a plan, priced as the plan list shows it: the
     * special price when a plan after the first is already held, the offer price when the first is held,
     * else the actual price.
     */
    private JsonObject planPurchase(RestServer.Call c) {
        Store.User u = store.user(c.bodyInt("userId"));
        if (u == null) {
            return refused("Unknown user");
        }
        List<JsonObject> plans = gradePlans(c.bodyInt("gradeId"));
        int position = -1;
        for (int k = 0; k < plans.size(); k++) {
            if (i(plans.get(k), "userSubscriptionTypeId") == c.bodyInt("testSubscriptionTypeId")) {
                position = k;
            }
        }
        if (position < 0) {
            return refused("Plan not found");
        }
        JsonObject plan = plans.get(position);
        int held = u.subscribed() ? u.testSubscriptionTypeId : 0;
        if (held >= i(plan, "userSubscriptionTypeId")) {
            return refused("You already have this plan");
        }
        boolean lowerHeld = false;
        for (int k = 1; k < position; k++) {
            lowerHeld |= held >= i(plans.get(k), "userSubscriptionTypeId");
        }
        boolean firstHeld = held >= i(plans.get(0), "userSubscriptionTypeId");
        int price = position > 0 && lowerHeld ? i(plan, "specialPrice")
                : firstHeld ? i(plan, "offerPrice") : i(plan, "actualPrice");
        Store.Order o = newOrder(u, price, 0, c.bodyString("payment_mode"));
        o.planTypeId = i(plan, "userSubscriptionTypeId");
        o.noOfDays = i(plan, "noOfDays");
        o.gradeId = i(plan, "gradeId");
        return initiated(o);
    }

    /** GET transactionDetails/{userId}/{transactionId} */
    private JsonObject transactionDetails(RestServer.Call c) {
        for (Store.Order o : store.orders.values()) {
            if (o.userId == c.argInt(0) && o.transactionId.equals(c.args[1])) {
                JsonObject answer = ok(o.orderStatus);
                answer.add("data", orderEntity(o));
                return answer;
            }
        }
        return refused("Transaction not found");
    }

    /** One 0-based page of the rows, in the shape of a Spring Data page. */
    private static JsonObject page(List<?> rows, int pageNumber) {
        int totalPages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(pageNumber * PAGE_SIZE, rows.size());
        List<?> content = rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
        // Unlike the JSON of a Spring Data Page, this object has no first or sort field, and its
        // pageable holds only pageNumber and pageSize, with no offset or sort.
        return obj("content", Json.array(content), "last", pageNumber >= totalPages - 1, "size", PAGE_SIZE,
                "totalPages", totalPages, "number", pageNumber, "numberOfElements", content.size(),
                "totalElements", rows.size(), "pageable", obj("pageNumber", pageNumber, "pageSize", PAGE_SIZE));
    }

    /** GET get_payment_transactions/{pageNumber}/{userId}/{date}: the user's orders on that day, newest first. */
    private JsonObject payments(RestServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.userId == c.argInt(1) && Store.sameDay(o.dateCreated, c.argLong(2))) {
                rows.add(obj("transactionId", o.transactionId, "paymentMode", o.paymentMode, "cardName", o.cardName,
                        "dateCreated", o.dateCreated, "finalAmount", o.finalAmount, "orderStatus", o.orderStatus));
            }
        }
        Collections.reverse(rows);
        JsonObject answer = ok(rows.isEmpty() ? "No transactions found" : rows.size() + " transactions");
        answer.add("data", page(rows, c.argInt(0)));
        return answer;
    }

    /** GET get_cash_transactions/{pageNumber}/{userId}/{date}: the user's gems ledger on that day, newest first. */
    private JsonObject cashLedger(RestServer.Call c) {
        List<Store.CashEntry> rows = new ArrayList<>();
        for (Store.CashEntry entry : store.cash) {
            if (entry.userId == c.argInt(1) && Store.sameDay(entry.dateCreated, c.argLong(2))) {
                rows.add(entry);
            }
        }
        Collections.reverse(rows);
        JsonObject answer = ok(rows.isEmpty() ? "No transactions found" : rows.size() + " transactions");
        answer.add("data", page(rows, c.argInt(0)));
        return answer;
    }

    /** GET get_offer/{statusId}/{gradeId}: the grade's promotion banners. */
    private JsonObject offers(RestServer.Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject offer : store.offers) {
            if (i(offer, "statusId") == c.argInt(0) && i(offer, "gradeId") == c.argInt(1)) {
                data.add(offer);
            }
        }
        JsonObject answer = ok(data.size() + " offers");
        answer.add("data", data);
        return answer;
    }
}
