// Stands in for the CCAvenue payment gateway: the page that the purchase-initiate calls hand the app as
// requestURL (<base>gateway/pay/<orderId>). It never takes a payment itself: an order stays unpaid, and
// its page sends the WebView to the cancel page, until a test calls markOrderPaid(orderId). A paid
// order's page sends it to the success page. The end pages carry the words the app's WebViews watch for:
// payment_success / payment_cancelled (CcAvenueWebViewActivity) and subscription_payment_success /
// subscription_payment_cancelled (SubscriptionCcAvenueWebViewActivity).
package com.lg.aiims.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PaymentGateway {

    private static final Logger logger = LoggerFactory.getLogger(PaymentGateway.class);

    private PaymentGateway() {
    }

    /**
     * Confirms the payment of an order of the running stand-in, as the gateway would: the order is paid,
     * its gems discount is taken, and the user is enrolled in the test (with testPurchaseCount raised) or
     * the plan starts for its number of days. Marking a paid order again changes nothing.
     */
    public static void markOrderPaid(int orderId) {
        Store store = RestServer.store;
        if (store == null) {
            throw new IllegalStateException("the REST stand-in is not running");
        }
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            if (o.paid) {
                return;
            }
            Store.User u = store.user(o.userId);
            o.paid = true;
            o.orderStatus = "Success";
            o.transDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
            o.bankRefNo = "BRN" + (500000 + o.orderId);
            if (o.testId != 0) {
                JsonObject test = store.tests.get(o.testId);
                if (o.discount > 0) {
                    store.addCash(u, -o.discount, "Gems used for " + Json.s(test, "title"));
                }
                u.testPurchaseCount++;
                store.enrol(u, test);
            } else {
                u.testSubscriptionTypeId = o.planTypeId;
                u.testSubscriptionStartDate = System.currentTimeMillis();
                u.testSubscriptionEndDate = u.testSubscriptionStartDate + o.noOfDays * 24L * 60 * 60 * 1000;
            }
            logger.info("order {} paid", orderId);
        }
    }

    /** GET gateway/pay/{orderId} and the end pages gateway/{payment_success|payment_cancelled|...}/{orderId}. */
    static void serve(HttpExchange exchange, String[] segments, Store store) throws IOException {
        Store.Order o = segments.length > 2 && segments[2].matches("\\d+") ? store.orders.get(Integer.parseInt(segments[2])) : null;
        if (o == null) {
            RestServer.send(exchange, 404, "text/html; charset=utf-8", page("Unknown order"));
            return;
        }
        String prefix = o.planTypeId != 0 ? "subscription_" : "";
        String page = segments[1];
        if ("pay".equals(page)) {
            if (!o.paid) {
                o.orderStatus = "Aborted";
            }
            String target = store.baseUrl + "gateway/" + prefix + (o.paid ? "payment_success/" : "payment_cancelled/") + o.orderId;
            exchange.getResponseHeaders().set("Location", target);
            RestServer.send(exchange, 302, "text/html; charset=utf-8", page("Redirecting"));
        } else if (page.equals(prefix + "payment_success")) {
            RestServer.send(exchange, 200, "text/html; charset=utf-8", page("Payment of Rs " + o.finalAmount + " received for order " + o.orderId));
        } else if (page.equals(prefix + "payment_cancelled")) {
            RestServer.send(exchange, 200, "text/html; charset=utf-8", page("Payment for order " + o.orderId + " was cancelled"));
        } else {
            RestServer.send(exchange, 404, "text/html; charset=utf-8", page("Unknown page"));
        }
    }

    private static String page(String message) {
        return "<html><body><p>" + message + "</p></body></html>";
    }
}
