/*
 * Drives a purchase of a priced test series, from the test hub's Buy Now to the payment result
 * screen, under Robolectric. The shared helper buyThePremiumSeries checks the price summary, makes
 * the contact and billing forms refuse incomplete input, and returns the gateway's web page
 * activity. Each test then lets that page redirect. The paid test first marks the order paid on
 * the stub gateway. Both tests then go back to the hub and read the same row's button, which shows
 * whether the series was enrolled.
 */
package com.lg.aiims.activity.ccavenue;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.settle;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static com.lg.aiims.activity.test.TestSeries.billedTo;
import static com.lg.aiims.activity.test.TestSeries.gatewayRedirects;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.signedInUserWithGems;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.testHub;
import static com.lg.aiims.activity.test.TestSeries.type;
import static com.lg.aiims.activity.test.TestSeries.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.test.TestActivity_;
import com.lg.aiims.activity.test.TestBillingInfoActivity_;
import com.lg.aiims.activity.test.TestPaymentActivity_;
import com.lg.aiims.stubs.PaymentGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a priced test: summary with the gems discount, contact and billing checks, the gateway, the outcome. */
@RunWith(RobolectricTestRunner.class)
public class TestPurchaseTest extends JobTest {

    /** From the hub's Buy Now through the summary and billing pages to the gateway's web page. */
    static Activity buyThePremiumSeries(Activity hub) throws Exception {
        // Row 1 is the second row of the hub's list, and both tests later check the button of that
        // same row.
        ListView list = hub.findViewById(R.id.test_ListView);
        assertEquals(hub.getString(R.string.buy_now), text(row(list, 1), R.id.enrollBtn));
        // Clicking the row's own button, not the row, is what starts the payment summary.
        row(list, 1).findViewById(R.id.enrollBtn).performClick();
        // waitForScreen waits until the hub has started the payment activity, and open brings it
        // up.
        Activity summary = open(waitForScreen(hub, TestPaymentActivity_.class));
        // 10 % of 499 is 49 gems, but the user holds only the 25 of the referral.
        assertEquals("₹ 499", text(summary, R.id.actualPriceAmount));
        assertEquals("- ₹ 25", text(summary, R.id.offerPriceAmount));
        // The final price is 499 minus the 25 gem discount, 474. These are exact string
        // comparisons, so the spacing after the rupee sign matters.
        assertEquals("₹474", text(summary, R.id.finalPriceAmount));

        // A two-digit phone number makes confirm show the toast checked below, and the flow stays
        // on the summary.
        type(summary, R.id.phone_number_edt, "12");
        click(summary, R.id.confirmBtn);
        assertEquals("Please enter valid details", ShadowToast.getTextOfLatestToast());
        type(summary, R.id.phone_number_edt, "9876543210");
        type(summary, R.id.email, "kavya@example");
        click(summary, R.id.confirmBtn);
        // With this email, confirm starts no billing page, so startedBy finds nothing.
        assertNull(startedBy(summary, TestBillingInfoActivity_.class));
        type(summary, R.id.email, "kavya@example.com");
        click(summary, R.id.confirmBtn);

        // Only after the phone and the full email are both accepted does confirm start the billing
        // page.
        Activity billing = open(startedBy(summary, TestBillingInfoActivity_.class));
        type(billing, R.id.billing_name, "Kavya Nair");
        // Only the name is filled in, so next refuses with the toast.
        click(billing, R.id.billinginfo_next_btn);
        assertEquals("Please fill all details", ShadowToast.getTextOfLatestToast());
        // billedTo gets the billing page and the gateway's activity class. Its result is the
        // gateway screen the tests drive.
        return billedTo(billing, CcAvenueWebViewActivity_.class);
    }

    @Test
    public void anUnpaidOrderShowsCancelledAndEnrolsNothing() throws Exception {
        signedInUserWithGems(1);
        Activity hub = testHub();
        Activity gateway = buyThePremiumSeries(hub);
        // The order was never marked paid, so the redirect leads to the cancelled outcome.
        gatewayRedirects((WebView) gateway.findViewById(R.id.webView));

        // The gateway activity, not the hub, starts the status screen.
        Activity status = open(startedBy(gateway, TestPaymentStatusActivity_.class));
        assertEquals(View.VISIBLE, status.findViewById(R.id.paymentCancelledLayoutPart).getVisibility());
        assertEquals("Your payment was cancelled and your order has not been placed.\nPlease try again.",
                text(status, R.id.paymentCancelledLayoutPart));
        // Only one outcome part is visible at a time.
        assertEquals(View.GONE, status.findViewById(R.id.paymentSuccessLayoutPart).getVisibility());

        click(status, R.id.backToTestBtn);
        Activity again = open(startedBy(status, TestActivity_.class));
        final ListView list = again.findViewById(R.id.test_ListView);
        // The reopened hub loads its list asynchronously, so the row is read only once an adapter
        // is set and the list is visible.
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // The button still offers Buy Now, because a cancelled order enrols nothing.
        assertEquals(again.getString(R.string.buy_now), text(row(list, 1), R.id.enrollBtn));
    }

    @Test
    public void aPaidOrderShowsSuccessAndEnrols() throws Exception {
        signedInUserWithGems(1);
        Activity hub = testHub();
        Activity gateway = buyThePremiumSeries(hub);
        // The order id comes from the JSON that the summary passed to the gateway in the
        // userPurchaseOrderData extra. It is marked paid before the redirect, so the status page
        // sees the paid outcome.
        PaymentGateway.markOrderPaid(new JsonParser().parse(gateway.getIntent().getStringExtra("userPurchaseOrderData"))
                .getAsJsonObject().get("orderId").getAsInt());
        gatewayRedirects((WebView) gateway.findViewById(R.id.webView));

        Activity status = open(startedBy(gateway, TestPaymentStatusActivity_.class));
        assertEquals(View.VISIBLE, status.findViewById(R.id.paymentSuccessLayoutPart).getVisibility());
        // The title carries the billing name typed in the helper.
        assertEquals("Thank You Kavya Nair", text(status, R.id.paymentSuccessTitle));
        assertEquals("Your order of AIIMS Premium Series has been placed successfully.", text(status, R.id.paymentSuccessDescription));

        click(status, R.id.backToTestBtn);
        Activity again = open(startedBy(status, TestActivity_.class));
        final ListView list = again.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // The same row now shows the view-enrolled label instead of Buy Now.
        assertEquals(again.getString(R.string.view_enrolled_btn_text), text(row(list, 1), R.id.enrollBtn));
        // The hub reloads its tab once per blueprint answer; a late available list would cover the enrolled one.
        settle();
        // This switches the hub to its enrolled tab.
        click(again, R.id.enrolledTestBtn);
        // The wait needs both rows and a quiz-name view in the first row, so the enrolled rows
        // have to be bound before their names are read.
        waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).findViewById(R.id.testQuizName) != null);
        assertEquals("Premium Mock 1", text(row(list, 0), R.id.testQuizName));
        assertEquals("Premium Mock 2", text(row(list, 1), R.id.testQuizName));
    }
}
