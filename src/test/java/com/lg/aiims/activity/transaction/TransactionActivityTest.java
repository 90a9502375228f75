/*
 * Robolectric tests of the transactions screen opened from the dashboard. Each test registers an
 * account, creates purchase orders through the REST client off the main thread, then signs in
 * through the dashboard and reads the gems tab (CashFragment) and payments tab (PaymentFragment).
 * `tab` finds a tab's view among the support fragments, and `row` binds one adapter item to read a
 * field's text. The second test creates more orders than one server page holds, to check that the
 * payments list pages through all of them.
 */
package com.lg.aiims.activity.transaction;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.facebookDashboard;
import static com.lg.aiims.activity.Screens.inBackground;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.registered;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.fragment.transaction.CashFragment;
import com.lg.aiims.fragment.transaction.PaymentFragment;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.pojos.request.payment.TestPurchaseInitiateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Transactions from the dashboard: the gems ledger and the payment history of a day, page by page. */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest extends JobTest {

    /**
     * Returns the view of the first attached fragment of the given class, failing with its class
     * name instead of a later null pointer when none is attached.
     */
    private static View tab(Activity activity, Class<? extends Fragment> kind) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * Creates a view holder of type 0 and binds the position to it, so any position can be read
     * whether or not the RecyclerView has laid it out; this relies on the adapter accepting view
     * type 0.
     */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theGemsLedgerAndThePaymentsOfTheDayAreListed() throws Exception {
        // Kiran joined with Rohan's referral code (25 gems) and started buying the priced test 2.
        int userId = registered("fb-kiran-ledger", "Kiran", "Rao", "kiran@example.com", "ROHA2");
        // An order on test 2 paid by UPI; only its transaction id is kept, to be matched in the
        // payment history.
        TestPurchaseInitiateRequest purchase = new TestPurchaseInitiateRequest();
        purchase.setUserId(userId);
        purchase.setTestId(2);
        purchase.setPayment_mode("OPTUPI");
        // The network call runs through `inBackground`, off the main thread.
        String transactionId = inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setTestPurchaseInitiateParams(purchase);
            return client.getTestPurchaseInitiateResponse();
        }).getData().getLgpurchaseorderEntity().getTransactionId();

        // Signs in with the same social id, so the dashboard belongs to the account registered
        // above.
        Activity landing = facebookDashboard("fb-kiran-ledger", "Kiran Rao", "kiran@example.com");
        click(landing, R.id.transactionButton);
        Activity transactions = open(shadowOf(landing).getNextStartedActivity());

        View gems = tab(transactions, CashFragment.class);
        RecyclerView ledger = gems.findViewById(R.id.cash_listView);
        waitFor(() -> ledger.getAdapter() != null);
        // The referral credit is the only gems entry, so its points and the running balance are
        // both 25.
        assertEquals(1, ledger.getAdapter().getItemCount());
        assertEquals("Referral code ROHA2 redeemed", row(ledger, 0, R.id.cashText));
        assertEquals("25", row(ledger, 0, R.id.cashPoints));
        assertEquals("25", row(ledger, 0, R.id.cashBalance));
        // Yesterday has nothing.
        gems.findViewById(R.id.yesterdayDate).performClick();
        TextView noGems = gems.findViewById(R.id.noContent);
        waitFor(() -> noGems.getVisibility() == View.VISIBLE);
        assertEquals(transactions.getString(R.string.no_data), noGems.getText().toString());
        // The date text is saved so the gems tab can be checked to still show yesterday after the
        // tab switch.
        String yesterday = ((TextView) gems.findViewById(R.id.dateView)).getText().toString();

        ((TabLayout) transactions.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        Screens.idle();
        View payments = tab(transactions, PaymentFragment.class);
        RecyclerView history = payments.findViewById(R.id.credit_listView);
        // The history loads asynchronously; the poll waits for at least one row before the count
        // is asserted.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0);
        assertEquals(1, history.getAdapter().getItemCount());
        String details = row(history, 0, R.id.creditText);
        assertTrue(details, details.startsWith("Transaction Id: " + transactionId + "\nUPI"));
        // The order was initiated and never marked paid, so its status reads Initiated.
        assertEquals("474", row(history, 0, R.id.ceditPoints));
        assertEquals("Initiated", row(history, 0, R.id.ceditBalance));

        // Back on the gems tab, the list is refetched for the day still shown: yesterday, still empty.
        ((TabLayout) transactions.findViewById(R.id.tabanim_tabs)).getTabAt(0).select();
        // `settle` lets the gems tab's refetch complete before its date and empty state are
        // checked.
        Screens.settle();
        assertEquals(yesterday, ((TextView) gems.findViewById(R.id.dateView)).getText().toString());
        assertEquals(View.VISIBLE, noGems.getVisibility());
    }

    @Test
    public void aDayWithMoreThanAPageOfPaymentsListsThemAll() throws Exception {
        int userId = registered("fb-devi-pages", "Devi", "Nair", "devi@example.com", null);
        TestPurchaseInitiateRequest purchase = new TestPurchaseInitiateRequest();
        purchase.setUserId(userId);
        purchase.setTestId(2);
        // The same request object is sent eleven times, one order more than a server page of ten.
        purchase.setPayment_mode("OPTNBK");
        List<String> ids = new ArrayList<>();
        for (int k = 0; k < 11; k++) {
            ids.add(inBackground(() -> {
                LGRestClient client = new LGRestClient();
                client.setTestPurchaseInitiateParams(purchase);
                return client.getTestPurchaseInitiateResponse();
            }).getData().getLgpurchaseorderEntity().getTransactionId());
        }

        Activity landing = facebookDashboard("fb-devi-pages", "Devi Nair", "devi@example.com");
        click(landing, R.id.transactionButton);
        Activity transactions = open(shadowOf(landing).getNextStartedActivity());
        ((TabLayout) transactions.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        // The tab fetches its first page twice, when it is made and when it is shown; both come back before the clock moves.
        Screens.settle();
        // Eleven orders span two pages: ten on the first, one on the second.
        RecyclerView history = tab(transactions, PaymentFragment.class).findViewById(R.id.credit_listView);
        // The server gives ten a page; the list's end is in view, so the second page is loaded below the first. Each
        // reply comes back before the app's clock moves on (a page slower than the app's 500 ms wait is listed twice).
        for (int t = 0; t < 100 && (history.getAdapter() == null || history.getAdapter().getItemCount() < 11); t++) {
            // Each round moves the app clock 100 ms and settles, for at most 100 rounds. The loop
            // stops once 11 rows exist, so a page listed twice shows up as a count above 11 in the
            // assertion.
            Screens.pass(Duration.ofMillis(100));
            Screens.settle();
        }
        assertEquals(11, history.getAdapter().getItemCount());
        // The newest order comes first: row 0 holds the last id created (index 10), and row 10,
        // loaded from the second page, holds the first.
        assertTrue(row(history, 0, R.id.creditText).startsWith("Transaction Id: " + ids.get(10) + "\n"));
        assertTrue(row(history, 10, R.id.creditText).startsWith("Transaction Id: " + ids.get(0) + "\n"));
    }
}
