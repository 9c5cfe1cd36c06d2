/*
 * Drives the real main screen and transaction-detail screen under Robolectric after seeding data
 * through the repositories with signUp, placeOrder and buyBundle, then polls with await until the
 * expected rows or fields appear. Each feedPage call builds a new MainActivity and stores it in
 * main, and openDetail reads the intent that a row click started on main, so a test must open a
 * feed page before it taps a row. row walks every adapter position and lays the list out at a
 * fixed phone size, so rows that start off screen still get bound and can be found. export presses
 * the detail's export sheet and maps the shared URI back to a file under the external files dir's
 * invoices folder. The @Before undoes the in-line Rx schedulers and clears FileProvider's cached
 * roots before each test.
 */
package com.norrarex.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.activityfeed.ui.feed.TransactionsFragment;
import com.norrarex.activityfeed.ui.adapter.ActivityFeedAdapter;
import com.norrarex.lib.io.database.PurchasedLoyaltyStampsTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.LoyaltyRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment;
import com.opencsv.CSVReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The activity feed's transactions tab, a transaction's detail and its receipts, from the main screen of a signed-up user. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedScreensTest extends FeedTestBase {
    /**
     * Replaced on every feedPage call, so it always holds the most recently built main screen,
     * which is the one whose started intents openDetail reads.
     */
    private MainActivity main;

    /** The main screen's activity tab, on its transactions page. */
    private TransactionsFragment transactionsTab() {
        // Goes through feedPage, so each call builds a fresh MainActivity rather than reusing an
        // earlier one.
        return feedPage(TransactionsFragment.class);
    }

    /** The main screen's activity tab, on the page of that type. */
    private <F extends Fragment> F feedPage(Class<F> type) {
        // setup takes the activity through create, start and resume, so its views and fragments
        // exist before the tab is selected.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        // Index 3 is the activity tab, and tabContent finds the MyActivityFragment under it on the
        // next line.
        bottomNavigation(main).onTabSelected(3, false);
        MyActivityFragment feed = tabContent(bottomNavigation(main), MyActivityFragment.class);
        // The lambda returns null until a page of the wanted type exists, so await keeps retrying
        // while the child fragments are still being added.
        return await(() -> {
            for (Fragment page : feed.getChildFragmentManager().getFragments()) {
                // A page that is attached but has no view yet is skipped, because callers call
                // requireView on the result, which would throw.
                if (type.isInstance(page) && page.getView() != null) return type.cast(page);
            }
            return null;
        });
    }

    /** The row that holds the text, each position scrolled to in the list laid out at a phone screen's size. */
    private static View row(RecyclerView list, String text) {
        // The adapter is read again on each pass because items can arrive during the scan; with no
        // adapter the loop never runs and the method returns null.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            // scrollToPosition only asks for a layout, so the explicit measure and layout at 1080
            // by 1920 px below are what make the list bind and attach the rows around p, where
            // getChildCount can see them.
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returns the whole row rather than the matching text view, so callers can click
                // it or take its ViewHolder.
                if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
        }
        // Null means no position shows the text yet, which await treats as a reason to retry and
        // which assertNull in the refresh test relies on.
        return null;
    }

    /** Buys the seed's five-coffee bundle (an in-app purchase, no outlet) with a card linked as the card screen does. */
    private void buyBundle() {
        // Uses the id of the first card in the payment source returned after linking.
        String card = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst().getCards().get(0).getId();
        // blockingFirst makes the purchase finish before the caller reads or refreshes the feed.
        new PurchaseRepository(new VoucherRepository()).getVouchers(61, card).blockingFirst();
    }

    /**
     * Calls the layout's registered refresh listener directly through reflection instead of
     * simulating a drag gesture.
     */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // what the layout calls when the user pulls the list down past its trigger
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // Needed because mListener is a private field of SwipeRefreshLayout.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The screens run their work on the app's own threads. */
    @Before
    public void rxOnItsOwnThreads() throws Exception {
        // JUnit runs FeedTestBase's @Before first, and that installs trampoline schedulers, so
        // resetting here restores the app's own io and main-thread scheduling for the screens.
        resetRx();
        // FileProvider keeps each authority's roots for the process; each test has its own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Without the clear, getUriForFile would build URIs from roots computed for an earlier
        // test's directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void aStoredFeedThatCannotBeReadEndsTheRefreshWithItsErrorInsteadOfHangingIt() {
        signUp("stored@example.com", "secret-12");
        placeOrder();
        FeedRepository feed = new FeedRepository();
        // Reads the feed once while the database is still intact, so the later call with true runs
        // after a successful read.
        feed.getActivities(false).blockingFirst();
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        // After this, any query that touches the stamps table raises SQLiteException.
        db.execSQL("DROP TABLE " + PurchasedLoyaltyStampsTable.INSTANCE.getTableName());
        try {
            // assertError fails unless the stream actually terminated with that error type, so a
            // refresh that never completes fails this test.
            feed.getActivities(true).test().assertError(SQLiteException.class);
        } finally {
            PurchasedLoyaltyStampsTable.INSTANCE.createTable(db); // the tables outlive the test
        }
    }

    @Test
    public void pullingTheFeedDownShowsAPurchaseMadeWhileItWasOpen() throws Exception {
        signUp("feed@example.com", "secret-12");
        placeOrder();
        View screen = transactionsTab().requireView();
        RecyclerView list = screen.findViewById(R.id.activity_transactions_fragment_recyclerview);
        // £7.80 matches the 7.8 total that placeOrder passes to createBasket.
        await(() -> row(list, "£7.80"));
        // The bundle has not been bought yet, so its £13.00 row must be missing here; this shows
        // the row seen later comes from the refresh.
        assertNull(row(list, "£13.00"));

        buyBundle();
        // Triggers the fragment's refresh exactly as a completed pull gesture would.
        pullDown(screen.findViewById(R.id.activity_transactions_swipe_container));

        assertNotNull(await(() -> row(list, "£13.00")));
        // The order's row must still be listed after the refresh, not replaced by the new
        // purchase.
        assertNotNull(row(list, "£7.80"));
    }

    @Test
    public void aRowReusedForAnotherTransactionDropsTheStampsOfTheOneBefore() {
        signUp("reuse@example.com", "secret-12");
        placeOrder();
        buyBundle();
        RecyclerView list = transactionsTab().requireView().findViewById(R.id.activity_transactions_fragment_recyclerview);
        View order = await(() -> row(list, "£7.80"));
        // This holder is currently bound to the order, whose row shows earned stamps.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(order);

        ((ActivityFeedAdapter) list.getAdapter()).onBindViewHolder(holder, list.getChildAdapterPosition(await(() -> row(list, "£13.00"))));

        // Rebinding the holder to the bundle's position must replace the price and also hide the
        // stamps text that the order's binding had shown.
        assertNotNull(withText(holder.itemView, "£13.00"));
        // GONE rather than INVISIBLE, so the hidden stamps text takes no space in the row.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_transaction_stamps).getVisibility());
    }

    @Test
    public void aTransferredLoyaltyCardShowsWhatItBroughtInTheFeed() {
        signUp("transfer@example.com", "secret-12");
        new LoyaltyRepository().getRetailerLoyaltyStats("6000000000000001", "432").blockingFirst(); // the add-card screen's transfer

        // feedPage builds the main screen only after the transfer, so the transfer is already
        // stored when this page first loads its feed.
        RecyclerView list = feedPage(ActivityContentFragment.class).requireView().findViewById(R.id.activity_content_fragment_recyclerview);

        // 15 points matches what LoyaltyCardPresenterTest shows for the same card number and PIN.
        View row = await(() -> row(list, "Transferred: 15 points and 3 stamps"));
        assertNotNull(withText(row, "Harbour Coffee"));
    }

    @Test
    public void aFeedRowShowsItsTitleAndPrice() {
        signUp("row@example.com", "secret-12");
        placeOrder();
        RecyclerView list = transactionsTab().requireView().findViewById(R.id.activity_transactions_fragment_recyclerview);

        View row = await(() -> row(list, "£7.80"));
        View title = withText(row, "Harbour Coffee");
        View price = withText(row, "£7.80");
        // isShown together with a height above zero checks that the layout gave the text room, not
        // only that it is in the view tree; the height goes into the failure message.
        assertTrue("title " + title.getHeight() + " px high", title.isShown() && title.getHeight() > 0);
        assertTrue("price " + price.getHeight() + " px high", price.isShown() && price.getHeight() > 0);
    }

    /** Taps the feed row that shows the price: the transaction's detail, opened with the intent the feed sends. */
    private TransactionDetailActivity openDetail(RecyclerView list, String price) {
        // The click does not launch anything under Robolectric; it only records the intent on
        // main's shadow.
        await(() -> row(list, price)).performClick();
        // getNextStartedActivity consumes the intent, so each tap must be followed by exactly one
        // read.
        Intent opened = shadowOf(main).getNextStartedActivity();
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, opened).setup().get();
        // Waits until the price is shown, because the detail loads its transaction on the app's
        // own threads.
        await(() -> shownWithText(detail.getWindow().getDecorView(), price));
        return detail;
    }

    @Test
    public void anOrdersDetailGivesEachBasketLineAndTheFieldsAfterThemRoomOnTheScreen() {
        signUp("order-detail@example.com", "secret-12");
        String reference = placeOrder();

        TransactionDetailActivity detail = openDetail(transactionsTab().requireView().findViewById(R.id.activity_transactions_fragment_recyclerview), "£7.80");

        View shown = detail.getWindow().getDecorView();
        // The reference is the one payBasket returned; each basket line and each field after it
        // must be laid out with a nonzero height.
        for (String field : new String[] {"1 x Flat white", "2 x Espresso", "Harbour Coffee", reference, "INV-"}) {
            View view = shownWithText(shown, field);
            assertNotNull(field, view);
            assertTrue(field + " " + view.getHeight() + " px high", view.getHeight() > 0);
        }
    }

    @Test
    public void anOrdersDetailShowsThePointsAndStampsItEarned() {
        signUp("earned@example.com", "secret-12");
        placeOrder();

        TransactionDetailActivity detail = openDetail(transactionsTab().requireView().findViewById(R.id.activity_transactions_fragment_recyclerview), "£7.80");

        // what its feed row tells: 7 points and 3 stamps
        View shown = detail.getWindow().getDecorView();
        // 7 points and 3 stamps are what the order's feed row shows, so the detail must report the
        // same earnings.
        assertNotNull(shownWithText(shown, "7 points"));
        assertNotNull(shownWithText(shown, "3 stamps"));
        // the feedback asked for over the detail is injected by the detail's own component
        UserFeedbackAdditionalFragment feedback = UserFeedbackAdditionalFragment.Companion.newInstance(1, 4, "Harbour Coffee", "Harbour", "detail", 1);
        // commitNow attaches the fragment synchronously, so its presenter must already be set by
        // the time the next line checks it.
        detail.getSupportFragmentManager().beginTransaction().add(feedback, "feedback").commitNow();
        assertNotNull(feedback.getPresenter());
    }

    /** Presses the export button, then the sheet's button with those words: the file that the chooser shares. */
    private static File export(TransactionDetailActivity detail, String button) {
        // Opens the export sheet, which becomes the latest dialog read on the next line.
        detail.findViewById(R.id.activity_transaction_detail_export).performClick();
        shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        // The detail wraps the send intent in a chooser; the inner intent is taken from
        // EXTRA_INTENT and its file URI from EXTRA_STREAM.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's last segment is percent-encoded, so for example a space in "Harbour Coffee"
        // arrives as %20 and Uri.decode restores it before the file is looked up.
        return new File(detail.getExternalFilesDir(null), "invoices/" + Uri.decode(shared.getLastPathSegment()));
    }

    @Test
    public void anInAppPurchaseWithoutAnOutletShowsItsDetail() {
        signUp("detail@example.com", "secret-12");
        placeOrder();
        buyBundle();

        // The £13.00 row is the bundle, which has no outlet, yet its detail must still show the
        // retailer name, the product and an invoice number.
        TransactionDetailActivity detail = openDetail(transactionsTab().requireView().findViewById(R.id.activity_transactions_fragment_recyclerview), "£13.00");

        View shown = detail.getWindow().getDecorView();
        assertNotNull(shownWithText(shown, "Harbour Coffee"));
        assertNotNull(shownWithText(shown, "5 coffee bundle"));
        assertNotNull(shownWithText(shown, "INV-"));
    }

    @Test
    public void theReceiptsOfAnOrderAndAnInAppPurchaseAreExportedAsPdfAndCsv() throws Exception {
        signUp("receipts@example.com", "secret-12");
        placeOrder();
        buyBundle();
        RecyclerView list = transactionsTab().requireView().findViewById(R.id.activity_transactions_fragment_recyclerview);

        // Both details are opened from the same list; main's shadow still holds each row's click,
        // which openDetail consumes in turn.
        TransactionDetailActivity order = openDetail(list, "£7.80");
        String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(export(order, "Export as PDF").getPath()), 1);
        assertTrue(pdf, pdf.contains("Harbour Coffee") && pdf.contains("Flat white") && pdf.contains("Espresso"));
        // Row 0 of the CSV is the header, so the transaction is row 1, with the retailer name in
        // column 0 and the items in column 5.
        List<String[]> csv = new CSVReader(new FileReader(export(order, "Export as CSV"))).readAll();
        assertEquals("Harbour Coffee", csv.get(1)[0]);
        assertTrue(csv.get(1)[5], csv.get(1)[5].startsWith("Flat white"));

        TransactionDetailActivity bundle = openDetail(list, "£13.00");
        pdf = PdfTextExtractor.getTextFromPage(new PdfReader(export(bundle, "Export as PDF").getPath()), 1);
        assertTrue(pdf, pdf.contains("5 coffee bundle") && pdf.contains("£13.00"));
        csv = new CSVReader(new FileReader(export(bundle, "Export as CSV"))).readAll();
        assertEquals("Harbour Coffee", csv.get(1)[0]);
        assertTrue(csv.get(1)[5], csv.get(1)[5].startsWith("5 coffee bundle"));
        // The price is the last column, whatever the row's length.
        assertEquals("£13.00", csv.get(1)[csv.get(1).length - 1]);
    }
}
