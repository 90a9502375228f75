/*
 * Walks a signed-in user from the dashboard's plan list through the billing form to the payment
 * gateway's web view. It then checks the status page both when the order is left unpaid and when
 * the payment stub marks it paid. subscribeQuarterly leaves each test on the gateway screen, and
 * the test makes the gateway redirect and opens the status screen that redirect starts. The paid
 * case goes on to the dashboard and the test hub to show the plan unlocking a priced series.
 */
package com.lg.aiims.activity.subscription;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static com.lg.aiims.activity.test.TestSeries.billedTo;
import static com.lg.aiims.activity.test.TestSeries.fromDashboard;
import static com.lg.aiims.activity.test.TestSeries.gatewayRedirects;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.signedInUser;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.activity.ccavenue.SubscriptionCcAvenueWebViewActivity_;
import com.lg.aiims.activity.ccavenue.SubscriptionPaymentStatusActivity_;
import com.lg.aiims.activity.test.TestActivity_;
import com.lg.aiims.libraries.adapters.test.EnrolledTestViewAdapter;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.stubs.PaymentGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subscription plans: the list, billing, the gateway, the status page and what a plan gives. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends JobTest {

    /** From the dashboard's plans through billing for the quarterly plan to the gateway's web page. */
    static Activity subscribeQuarterly() throws Exception {
        Activity plans = open(fromDashboard(R.id.viewSubscriptions));
        final ListView list = plans.findViewById(R.id.subscriptionListView);
        waitFor(() -> list.getAdapter() != null);
        // Three plans are expected in order, and row 1 is the quarterly plan, whose ₹499 comes
        // back as the receipt's amount of 499.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Monthly", text(row(list, 0), R.id.nameTxt));
        assertEquals("₹199", text(row(list, 0), R.id.subscriptionPrice));
        View quarterly = row(list, 1);
        assertEquals("Quarterly", text(quarterly, R.id.nameTxt));
        assertEquals("₹499", text(quarterly, R.id.subscriptionPrice));
        assertEquals(plans.getString(R.string.subscribe_now), text(quarterly, R.id.button));
        quarterly.findViewById(R.id.button).performClick();

        Activity billing = open(startedBy(plans, SubscriptionBillingInfoActivity_.class));
        click(billing, R.id.billinginfo_next_btn);
        // Next is pressed first with the form empty to check the fill-all toast, and only then is
        // the name typed before billedTo goes on to the gateway.
        assertEquals(billing.getString(R.string.subscription_billing_fill_all), ShadowToast.getTextOfLatestToast());
        type(billing, R.id.billing_name, "Kavya Nair");
        return billedTo(billing, SubscriptionCcAvenueWebViewActivity_.class);
    }

    @Test
    public void anUnpaidPlanShowsPaymentFailed() throws Exception {
        signedInUser(1);
        Activity gateway = subscribeQuarterly();
        // No payment is recorded for this order, so the redirect gives the failure title and
        // layout and keeps transaction details hidden.
        gatewayRedirects((WebView) gateway.findViewById(R.id.webView));
        Activity status = open(startedBy(gateway, SubscriptionPaymentStatusActivity_.class));
        assertEquals(status.getString(R.string.payment_fail), text(status, R.id.title));
        assertEquals(View.VISIBLE, status.findViewById(R.id.paymentCancelledLayoutPart).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.transction_details_view).getVisibility());
    }

    @Test
    public void aPaidPlanShowsTheReceiptAndEnrolsInPricedTestsFree() throws Exception {
        signedInUser(1);
        Activity gateway = subscribeQuarterly();
        // The order id is read from the JSON that billing passed to the gateway screen in its
        // userPurchaseOrderData extra. Marking it paid in the stub before the redirect is what
        // makes the status page report success.
        PaymentGateway.markOrderPaid(new JsonParser().parse(gateway.getIntent().getStringExtra("userPurchaseOrderData"))
                .getAsJsonObject().get("orderId").getAsInt());
        gatewayRedirects((WebView) gateway.findViewById(R.id.webView));
        final Activity status = open(startedBy(gateway, SubscriptionPaymentStatusActivity_.class));
        assertEquals(status.getString(R.string.payment_success), text(status, R.id.title));
        // The amount fills in later than the title, hence the wait.
        waitFor(() -> "499".equals(text(status, R.id.transaction_amount)));
        assertEquals("Credit Card", text(status, R.id.payment_mode));

        // Back on the dashboard the profile carries the plan; the priced series is enrolled in free.
        click(status, R.id.goBackBtn);
        Activity landing = open(startedBy(status, LandingActivity_.class));
        // The stored ActiveUser JSON is polled until testSubscriptionStatus reads 1, so the hub is
        // opened only after the profile carries the plan.
        waitFor(() -> LGPreferences.get("ActiveUser").contains("\"testSubscriptionStatus\":1"));
        click(landing, R.id.testBtn);
        Activity hub = open(startedBy(landing, TestActivity_.class));
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // Row 1 is the priced series, and with the plan it offers enrol now. Enrolling switches
        // the list to the enrolled adapter with two quizzes.
        assertEquals("AIIMS PREMIUM SERIES", text(row(list, 1), R.id.testTitle));
        assertEquals(hub.getString(R.string.enroll_now), text(row(list, 1), R.id.enrollBtn));
        row(list, 1).findViewById(R.id.enrollBtn).performClick();
        waitFor(() -> list.getAdapter() instanceof EnrolledTestViewAdapter && list.getAdapter().getCount() == 2);
        assertEquals("Premium Mock 1", text(row(list, 0), R.id.testQuizName));
    }
}
