/*
 * Signs a user up against the test back end, pays through the app's repositories, and then follows
 * the results through the main screen's activity tab, the competition screens, the game page and a
 * push message. order links a card and stores its id in the card field, and buyOffer reads that
 * field, so order must run first. row scrolls a position into view and idles the main looper so
 * its holder is bound, and unopenedRows and rowWith scan the feed through it. After each test the
 * stored competition rows are deleted so that later tests do not read them.
 */
package com.norrarex.norrarex.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrarex.FCMHandlerService;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.SeasonRepository;
import com.norrarex.lib.io.repository.UserIdAndToken;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper;
import com.norrarex.norrarex.database.tables.CompetitionTable;
import com.norrarex.norrarex.seasons.SeasonsRepositoryImpl;
import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Competition entries earned by paying at a retailer: their rows in the activity feed, the game they open, and their push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the feed's list lays its rows out
public class CompetitionScreensTest extends BackendTestBase {
    /**
     * Card id set by order() or directly in a test, and read by buyOffer; it is null until one of
     * those runs.
     */
    private String card;

    /** Links a card and orders an espresso as the ordering screens do. */
    private void order() {
        PaymentSource cards = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        // Keeps the id of the first card of the created payment source; later payments name the
        // card by this id.
        card = cards.getCards().get(0).getId();
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Collections.singletonList(new SelectedMenuItem(1002, Collections.emptyList(), 2.2, 1)));
        OrderingRepository ordering = new OrderingRepository();
        // The back end validates the basket first; the same items list is then passed again in the
        // prepayment that pays it with the linked card.
        ValidatedBasket basket = ordering.createBasket(items, "GBP", 11, OrderService.PICK_UP, 2.2, null, MenuType.ORDER_AHEAD).blockingGet();
        ordering.payBasket(new BasketPrePayment(basket, items, "GBP", null), card, null, null).blockingFirst();
    }

    /** Buys the retailer's coffee bundle with the linked card, as the offer sheet does. */
    private void buyOffer() {
        // blockingFirst waits for the purchase, so its competition entry exists before the feed is
        // opened.
        new PurchaseRepository(new VoucherRepository()).getVouchers(61, card).blockingFirst();
    }

    /** Positions of the feed's rows that show an unopened entry: each row is scrolled into view in turn. */
    private static List<Integer> unopenedRows(RecyclerView list, String unopened) {
        List<Integer> rows = new ArrayList<>();
        // Walks every adapter position rather than the attached children, because rows that are
        // off screen have no view until they are scrolled to.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A position whose holder was not bound after scrolling is skipped rather than
            // failing.
            if (row != null && shownWithText(row, unopened) != null) rows.add(i);
        }
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; idling the main looper runs it, so the holder
        // for the position can be found.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // null when no holder is bound at that position, which the callers treat as "no match
        // here".
        return holder == null ? null : holder.itemView;
    }

    /** The app's own store of competitions it was pushed or opened outlives the test in this JVM: left empty as found. */
    @After
    public void clearStoredCompetitions() {
        CompetitionTable.instance.delete(CompetitionDatabaseHelper.companion.getInstance().getWritableDatabase(), null, null);
    }

    /** The list of the main screen's activity tab. */
    private static RecyclerView feed(MainActivity main) {
        BottomNavigationFragment nav = bottomNavigation(main);
        // Tab index 3 is the activity tab; the feed fragment is then taken from the navigation's
        // tab content.
        nav.onTabSelected(3, false);
        MyActivityFragment feed = tabContent(nav, MyActivityFragment.class);
        // The content fragment is added as a child after the tab opens, so await keeps polling
        // until one exists and has a view.
        ActivityContentFragment activity = await(() -> (ActivityContentFragment) feed.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityContentFragment && f.getView() != null).findFirst().orElse(null));
        return activity.requireView().findViewById(R.id.activity_content_fragment_recyclerview);
    }

    private MainActivity main() {
        // setup() moves the activity through create, start, resume and visible, so its fragments
        // exist when it is returned.
        return Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
    }

    @Test
    public void anOrderAndABoughtOfferEachGiveAnEntryWhoseFeedRowOpensTheGameThatNamesThePrize() throws IOException {
        signUp("entries@example.com", "secret-12");
        order();
        buyOffer();
        // both payments also moved the season's purchase challenges on
        Season season = new SeasonsRepositoryImpl(new SeasonRepository()).getSeasons(1).blockingFirst();
        // The second challenge of the first group reads 2, one step for each of the two payments.
        assertEquals(2, season.getGroups().get(0).getChallenges().get(1).getProgress());

        MainActivity main = main();
        RecyclerView list = feed(main);
        String unopened = context.getString(R.string.activity_unopened_prize);
        // Polls until exactly two unopened rows are shown, then scans again and returns that
        // second scan's positions.
        List<Integer> rows = await(() -> unopenedRows(list, unopened).size() == 2 ? unopenedRows(list, unopened) : null);

        row(list, rows.get(0)).performClick();
        // The click does not start the activity under Robolectric; the shadow records the intent,
        // which is then used to build the competition screen.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(YoyoCompetitionActivity.class.getName(), opened.getComponent().getClassName());
        YoyoCompetitionActivity competition = Robolectric.buildActivity(YoyoCompetitionActivity.class, opened).setup().get();
        View subtitle = competition.findViewById(R.id.activity_competition_subtitle);
        // isShown alone would pass for a view with no height, so the laid-out height must also be
        // above zero.
        assertTrue("subtitle " + subtitle.getHeight() + " px high", subtitle.isShown() && subtitle.getHeight() > 0);
        assertTrue(prizePage(competition).contains("You won Free pastry."));
    }

    /** Taps "See my prize" on the entry's screen: the game page it opens, and what the game host serves at the address the page's web view loads. */
    private String prizePage(YoyoCompetitionActivity competition) throws IOException {
        competition.findViewById(R.id.activity_competition_button).performClick();
        // getNextStartedActivity consumes one recorded intent per call, so the loop keeps polling
        // until the game activity's intent comes up.
        Intent game = await(() -> {
            Intent next = shadowOf(competition).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(GamifiedCampaignActivity.class.getName()) ? next : null;
        });
        GamifiedCampaignActivity page = Robolectric.buildActivity(GamifiedCampaignActivity.class, game).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.activity_gamified_campaign_webview)).getLastLoadedUrl();
        // The loaded address must point at the test back end's games path, so the fetch below
        // reaches its game host.
        assertTrue(url, url.startsWith(backend.url() + "games/"));
        // A real HTTP request returns the page body that the web view would show, so its text can
        // be searched.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** The position of the feed's first row that shows the text, or null. */
    private static Integer rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Returns at the first match, so with several matching rows only the topmost position
            // is given.
            if (row != null && shownWithText(row, text) != null) return i;
        }
        return null;
    }

    @Test
    public void anOpenedEntryWithAThirdPartysPrizeShowsItOnTheGamePageAndLeavesItInTheFeedWhoseRowOpensIt() throws IOException {
        signUp("prize@example.com", "secret-12");
        // Only a card is linked here, with no order, so the single entry comes from the purchase
        // below.
        card = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst().getCards().get(0).getId();
        new PurchaseRepository(new VoucherRepository()).getVouchers(63, card).blockingFirst(); // Quay Bakery's sourdough, an entry in its prize draw
        MainActivity main = main();
        RecyclerView list = feed(main);
        // await returns the Integer from rowWith once it is not null, and the assignment unboxes
        // it.
        int entry = await(() -> rowWith(list, context.getString(R.string.activity_unopened_prize)));

        row(list, entry).performClick();
        YoyoCompetitionActivity competition = Robolectric.buildActivity(YoyoCompetitionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(prizePage(competition).contains("You won Cinema tickets for two."));

        // After the game is played, the feed shows a row named after the prize, found by polling.
        int prize = await(() -> rowWith(list, "Cinema tickets for two"));
        row(list, prize).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PrizeActivity.class.getName(), opened.getComponent().getClassName());
        PrizeActivity screen = Robolectric.buildActivity(PrizeActivity.class, opened).setup().get();
        assertEquals("Cinema tickets for two", ((TextView) screen.findViewById(R.id.activity_prize_title)).getText().toString());
        assertNotNull(shownWithText(screen.getWindow().getDecorView(), "You won Cinema tickets for two. Well done!"));
        // the feed the app stored, which it reads first when the feed opens again, holds the prize too
        await(() -> new FeedRepository().getActivities(true).blockingFirst().stream().anyMatch(a -> a.getPayload() instanceof EarnedPrizePayload) ? true : null);
    }

    /** The user's first competition entry as the back end sends it. */
    private static String entryJson() throws Exception {
        // The session's user id and token build the request for that user's competition entries.
        UserIdAndToken user = SessionRepository.INSTANCE.getSessionUser().blockingFirst();
        Request request = new Request.Builder().url("http://localhost:8089/api/v5/users/" + user.getUserId() + "/competition-entries")
                .header("Yoyo-Token", user.getUserToken()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        // The first entry is turned back into a JSON string, the form in which the push carries
        // it.
        return data.getAsJsonArray("entries").get(0).toString();
    }

    @Test
    public void aCompetitionPushWithTheBackEndsEntryOpensTheEntry() throws Exception {
        signUp("push@example.com", "secret-12");
        order();
        MainActivity main = main();
        // Brings up the main screen's bottom navigation before the push is delivered.
        bottomNavigation(main);

        // The service is built and its onMessageReceived is called directly, with data naming a
        // competition_entries event and the entry JSON.
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "event").addData("what", "competition_entries").addData("entry", entryJson()).build());

        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(YoyoCompetitionActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen receives the entries as a parcelable list under
        // competition_entry_extra; the names checked below come from the back end's entry.
        ArrayList<CompetitionEntry> entries = opened.getParcelableArrayListExtra("competition_entry_extra");
        assertEquals("Spin to win", entries.get(0).getCompetition().getName());
        assertEquals("Harbour Coffee", entries.get(0).getCompetition().getRetailer().getName());
    }
}
