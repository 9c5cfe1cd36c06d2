/*
 * Robolectric tests that launch reward, detail and ordering activities with the intent extras
 * those screens read, then check that expected text or views appear. The reward-and-detail test
 * first signs up and fetches a voucher, an in-app purchase offer and a season from the
 * repositories, and passes them as extras. At the end it creates a card and then prices and pays a
 * basket, so the transaction detail screen has a real order reference to show. The menu test goes
 * through openMenu, which signs up, picks the first outlet near a fixed point and starts
 * OrderingActivity for order ahead.
 */
package com.norrarex.ordering;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.OutletRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.SeasonRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.squareup.picasso.PicassoProvider;
import com.norrarex.ordering.ui.OrderingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

/** The ordering, reward and detail screens opened as their callers open them, injected through the component, on the back-end stand-in (a new user's order: WalkThroughTest). */
@RunWith(RobolectricTestRunner.class)
public class OrderingScreensTest extends BackendTestBase {
    /**
     * Static so the provider setup runs only once and is then skipped by later tests of this
     * class; JUnit builds a new instance for each test, so an instance field would be false every
     * time.
     */
    private static boolean picassoReady;

    @Before
    public void picasso() {
        // Android creates the manifest's Picasso provider before the app; Robolectric does not.
        if (!picassoReady) {
            // Sits in a @Before method because it must happen before any activity in the test is
            // built.
            Robolectric.setupContentProvider(PicassoProvider.class);
            picassoReady = true;
        }
    }

    /**
     * blockingFirst waits for the outlet list's first emission, and get(0) throws if no outlet
     * lies near latitude 51.5072, longitude -0.1276, so the menu test fails here rather than on an
     * empty screen.
     */
    private OrderingActivity openMenu() {
        signUp("order@example.com", "secret-12");
        Intent intent = new Intent(context, OrderingActivity.class)
                .putExtra("NAVIGATE_TO_MENU_OUTLET", new OutletRepository().getOutletsByLocation(51.5072, -0.1276, null, null, null, null, 1L).blockingFirst().get(0))
                .putExtra("NAVIGATE_TO_MENU_SERVICE", MenuType.ORDER_AHEAD);
        // setup() drives the activity through create, start and resume, so the menu fragment is
        // attached before settle runs.
        OrderingActivity screen = Robolectric.buildActivity(OrderingActivity.class, intent).setup().get();
        // Returns only after settle(), so the caller's checks on the fragment and adapter see the
        // state after the start's queued work.
        settle();
        return screen;
    }

    /**
     * Searches the whole decor view for a view showing the text, and also uses the text as the
     * failure message, so a failed check names the missing string.
     */
    private static void shows(Activity screen, String text) {
        assertNotNull(text, withText(screen.getWindow().getDecorView(), text));
    }

    @Test
    public void theRewardAndDetailScreensOpenWithTheirCallersExtras() {
        signUp("screens@example.com", "secret-12");
        // Takes the account's first voucher; get(0) throws if the new account has none, which
        // stops the test before any screen opens.
        Voucher voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);
        InAppPurchase offer = new PurchaseRepository(new VoucherRepository()).getInAppPurchases(null, 1L, Collections.emptyList(), false).blockingFirst().get(0);
        Season season = new SeasonRepository().getSeasonByFlag(1, false).blockingFirst();
        // Each expected string is either an extra passed in, as this title is, or copy the opened
        // screen loads for itself.
        shows(open(UpdateAppActivity.class, new Intent().putExtra("update_app_title", "Time to update").putExtra("update_app_desc", "A new version is out")), "Time to update");
        shows(open(WalletAboutLoyaltyActivity.class, new Intent()), "Add to Google Pay");
        shows(open(LoyaltySummaryActivity.class, new Intent()), "Add card");
        // This screen is checked only for its injected connectivityService being set, not for any
        // text.
        assertNotNull(open(GamifiedCampaignActivity.class, new Intent().putExtra("gamified_campaign_link", "http://localhost:8089/campaign")).connectivityService);
        shows(open(ChallengesActivity.class, new Intent().putExtra("retailer_id_extra", 1).putExtra("season_extra", season).putExtra("RETAILER_NAME", "Harbour Coffee")), "Week one");
        // The reward screen needs both the season's first reward and the season it belongs to.
        shows(open(SeasonRewardDetailActivity.class, new Intent().putExtra("season_reward_extra", season.getRewards().get(0)).putExtra("season_reward_extra_season", season)), "Free pastry");
        shows(open(ShareVoucherActivity.class, new Intent().putExtra("extra_voucher", voucher)), "Share a link");
        shows(open(DetailedVoucherAlligatorActivity.class, new Intent().putExtra("retailer_voucher", voucher)), "£1 off your next order");
        shows(open(DetailedOfferAlligatorActivity.class, new Intent().putExtra("prebuy", offer)), "5 coffee bundle");
        shows(open(HelpCentreActivity.class, new Intent()), "Payments");
        // Creates a card and keeps its id, because payBasket below needs a payment source to
        // charge.
        String cardId = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst().getCards().get(0).getId();
        // One line for item 1002 at 4.4, quantity 1; the same 4.4 is passed as the basket total
        // below.
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Collections.singletonList(new SelectedMenuItem(1002, Collections.emptyList(), 4.4, 1)));
        // Prices the basket for outlet 11 as a pick-up order; blockingGet waits for the validated
        // basket.
        ValidatedBasket basket = new OrderingRepository().createBasket(items, "GBP", 11, OrderService.PICK_UP, 4.4, null, MenuType.ORDER_AHEAD).blockingGet();
        // Paying returns the order reference, which is passed below as the transaction extra with
        // type ORDER so the detail screen loads that order.
        String reference = new OrderingRepository().payBasket(new BasketPrePayment(basket, items, "GBP", null), cardId, null, null).blockingFirst().getOrderReference();
        shows(open(TransactionDetailActivity.class, new Intent().putExtra("color_detailed_view", false).putExtra("ModalActivity.EXTRA_TRANSACTION", reference).putExtra("ModalActivity.EXTRA_TRANSACTION_TYPE", "ORDER")), "Harbour Coffee");
    }

    @Test
    public void theMenuLoadsTheOutletsItemsFromTheBackEnd() {
        // The menu is checked twice: a fragment tagged MenuFragment exists, and the categories
        // list has an adapter with at least one row.
        OrderingActivity screen = openMenu();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MenuFragment"));
        RecyclerView items = screen.findViewById(R.id.menu_categories_recyclerView);
        assertNotNull(items.getAdapter());
        assertTrue(items.getAdapter().getItemCount() > 0);
    }
}
