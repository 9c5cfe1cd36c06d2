/*
 * Signs users up against the local back end and opens screens as the app does. It uses modal
 * intents, the main screen's navigator and tabs, and banner and offer activities, then polls with
 * await until rows or pages appear. One test turns on a feature flag, which is turned off after
 * every test. That test also routes HTTPS requests for the bank-logo host to the local back end,
 * once per JVM. The wallet tests walk from the bottom navigation down to the card sheet; one
 * pauses and resumes the main screen so the open sheet picks up a card linked meanwhile.
 */
package com.norrarex.norrarex.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.sdk.Dortevia;
import com.norrarex.backend.BackendServer;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.OffersRepositoryImpl;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.wallet.container.WalletBottomSheetFragment;
import com.norrarex.wallet.container.WalletContainerFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Collections;

/** The listing screens as the app opens them: linked cards, a retailer's season challenges, a banner's pages, Pay by Bank logos. */
@RunWith(RobolectricTestRunner.class)
public class ListingScreensTest extends BackendTestBase {
    /**
     * Flag name passed to the feature-flag SDK; set on in the offer-sheet test and back off in
     * pbbaFlagOff.
     */
    private static final String PBBA_FLAG = "showPbBaAndroid";

    /**
     * Runs after every test, whether or not it set the flag, so each test starts with the flag off
     * regardless of test order.
     */
    @After
    public void pbbaFlagOff() {
        Dortevia.setFeatureFlag(PBBA_FLAG, false);
        // Restarted after setting the flag, the same way the offer-sheet test does after turning
        // it on.
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
    }

    /**
     * The app fetches the Pay by Bank banks from the scheme's CDN, named in its code: here that host is reached on the
     * back-end stand-in, which serves the same path (once for the JVM; every other https host keeps the JVM's handler).
     */
    private static void cdnOnTheStandIn() throws IOException {
        // URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a
        // second call, so this property records that it has been done.
        if (System.getProperty("pbba.cdn.stand-in") != null) return;
        // Built before the factory is installed, so it keeps the JVM's default https handler.
        // Other hosts are rebuilt relative to it and so reuse that handler instead of looping back
        // here.
        URL https = new URL("https://localhost/");
        // Returning null for every protocol but https leaves the JVM's built-in handlers in place
        // for them.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            private URL target(URL u) throws IOException {
                // Only the bank-logo host is rewritten, to plain http on localhost at the back
                // end's default port. getFile() carries the path and query across unchanged.
                return "paybybankappcdn.mastercard.co.uk".equals(u.getHost())
                        ? new URL("http", "localhost", BackendServer.DEFAULT_PORT, u.getFile()) : new URL(https, u.toExternalForm());
            }

            @Override protected URLConnection openConnection(URL u) throws IOException {
                return target(u).openConnection();
            }

            // Both overloads go through target, so a proxied open is redirected the same way.
            @Override protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                return target(u).openConnection(proxy);
            }
        });
        System.setProperty("pbba.cdn.stand-in", "on");
    }

    /**
     * Builds and sets up a modal activity, then polls until the fragment in its container has a
     * view.
     */
    private static Fragment open(Intent intent) {
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
        return await(() -> {
            Fragment screen = modal.getSupportFragmentManager().findFragmentById(R.id.modal_fragment_container);
            return screen != null && screen.getView() != null ? screen : null;
        });
    }

    @Test
    public void theLinkedCardIsListedOnThePaymentDetailsScreen() {
        signUp("cards@example.com", "secret-12");
        // The card is linked on the back end before the screen opens, so the list's first load
        // already includes it.
        new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();

        Fragment cards = open(ModalActivity.Companion.createPaymentDetailsIntent(context));
        RecyclerView list = cards.requireView().findViewById(R.id.payment_details_rv);
        // Polled because the adapter fills only after the screen's own load.
        View card = await(() -> list.getAdapter().getItemCount() == 2 ? list.getChildAt(0) : null); // the card, then the add-card row
        // The row shows the masked-number string formatted with the last four digits.
        assertNotNull(shownWithText(card, context.getString(R.string.obfuscated_card_number_text, "4242")));
    }

    @Test
    public void theRetailersSeasonShowsItsChallengeGroups() {
        signUp("season@example.com", "secret-12");
        // The first retailer space returned by the back end is the one navigated to.
        RetailerSpace harbour = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().get(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        // Opened on the activity's own stack and then found by the RetailerSpaceOnStack tag once
        // its view exists.
        main.getNavigator().navigateToRetailerSpaceOnStack(harbour, null);
        Fragment space = await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack");
            return shown != null && shown.getView() != null ? shown : null;
        });

        RecyclerView groups = await(() -> space.requireView().findViewById(R.id.retailer_challenges_rv));
        assertNotNull(await(() -> shownWithText(groups, "Week one")));
        // The season holds exactly one challenge group.
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    @Test
    public void aBrandAnnouncementShowsOnePagePerImage() {
        signUp("banner@example.com", "secret-12");
        new OffersRepositoryImpl().getAnnouncements(false).blockingFirst(); // loaded by the retailer's space
        // as a banner row of the retailer's space opens it
        DetailBannerScreenAlligatorActivity banner = Robolectric.buildActivity(DetailBannerScreenAlligatorActivity.class,
                new Intent(context, DetailBannerScreenAlligatorActivity.class).putExtra("extra_retailer_id", 1).putExtra("banner_items_extra", 52L)).setup().get();

        // Announcement 52 of retailer 1, passed in the extras, supplies the title and the three
        // pages.
        assertEquals("Our new look", ((TextView) banner.findViewById(R.id.detail_screen_title)).getText().toString());
        ViewPager pages = banner.findViewById(R.id.detail_screen_images);
        assertEquals(3, pages.getAdapter().getCount());
        // Polled because the pages are drawn only after setup.
        assertNotNull(await(() -> pages.findViewById(R.id.brand_announcement_image_page))); // the first page is drawn
        assertEquals(View.VISIBLE, banner.findViewById(R.id.detail_screen_images_pager_indicator).getVisibility());
    }

    @Test
    public void aBrandAnnouncementsPagesTurnByThemselves() {
        signUp("carousel@example.com", "secret-12");
        new OffersRepositoryImpl().getAnnouncements(false).blockingFirst();
        DetailBannerScreenAlligatorActivity banner = Robolectric.buildActivity(DetailBannerScreenAlligatorActivity.class,
                new Intent(context, DetailBannerScreenAlligatorActivity.class).putExtra("extra_retailer_id", 1).putExtra("banner_items_extra", 52L)).setup().get();
        ViewPager pages = banner.findViewById(R.id.detail_screen_images);

        // the carousel's timer ticks every three seconds of real time: the third tick shows the third page
        assertEquals(2, await(() -> pages.getCurrentItem() == 2 ? 2 : null).intValue());
    }

    @Test
    public void theOfferSheetListsTheCardsAndShowsThePayByBankLogosWhenTheFlagIsOn() throws IOException {
        // Installed before any request, so the bank-logo fetch reaches the local back end.
        cdnOnTheStandIn();
        // The flag is turned on and the SDK restarted before sign-up and before any screen opens.
        Dortevia.setFeatureFlag(PBBA_FLAG, true);
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
        signUp("pbba@example.com", "secret-12");
        verifyPhone("07700900123");
        new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        // as OfferPurchaseSheetTest: the offer's detail screen, over the main screen that loaded the user's cards
        Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        // Waits until the main screen has filled the shared cards cache that the offer sheet lists
        // from.
        await(() -> LocalDataCache.INSTANCE.getCardsSubject().hasValue() ? true : null);
        // The first in-app purchase of retailer 1, handed to the detail screen as the prebuy
        // extra.
        InAppPurchase offer = new PurchaseRepository(new VoucherRepository()).getInAppPurchases(null, 1L, Collections.emptyList(), false)
                .blockingFirst().get(0);
        DetailedOfferAlligatorActivity detail = Robolectric.buildActivity(DetailedOfferAlligatorActivity.class,
                new Intent(context, DetailedOfferAlligatorActivity.class).putExtra("prebuy", offer)).setup().get();
        // The action button opens the sheet tagged OffersBottomSheet on the detail activity.
        detail.findViewById(R.id.detail_screen_action_button).performClick();
        View sheet = await(() -> {
            Fragment shown = detail.getSupportFragmentManager().findFragmentByTag("OffersBottomSheet");
            return shown != null && shown.getView() != null ? shown.getView() : null;
        });

        // the card to pay with; Change lists the cards, with Pay by Bank as the other option
        View switcher = sheet.findViewById(R.id.bottom_sheet_card_switcher_button);
        assertNotNull(await(() -> shownWithText(switcher, "4242")));
        // The change icon opens the list of linked cards.
        switcher.findViewById(R.id.funding_method_change_image).performClick();
        RecyclerView cards = sheet.findViewById(R.id.bottom_sheet_card_cards_rv);
        assertNotNull(await(() -> shownWithText(cards, context.getString(R.string.obfuscated_card_number_text, "4242"))));
        // Only the one linked card is an item here; Pay by Bank is a separate row, not part of
        // this list.
        assertEquals(1, cards.getAdapter().getItemCount());
        // the banks' logos on the Pay by Bank row
        RecyclerView logos = sheet.findViewById(R.id.pbba_button_logos_rv);
        // Three bank logos are served; polled until the row is shown and its adapter is set.
        assertEquals(3, await(() -> logos.isShown() && logos.getAdapter() != null ? logos.getAdapter().getItemCount() : null).intValue());
        // Pay by Bank chosen: its button shows the logos
        sheet.findViewById(R.id.bottom_sheet_pbba_option).performClick();
        View pbba = sheet.findViewById(R.id.bottom_sheet_offer_pbba_switcher);
        RecyclerView pbbaLogos = pbba.findViewById(R.id.funding_method_button_pbba_logos_rv);
        assertEquals(3, await(() -> pbbaLogos.isShown() ? pbbaLogos.getAdapter().getItemCount() : null).intValue());
    }

    @Test
    public void theWalletsCardSwitcherListsTheLinkedCardAndChoosingItPaysWithIt() {
        signUp("switcher@example.com", "secret-12");
        PaymentCard linked = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null)
                .blockingFirst().getCards().get(0);
        // the wallet tab, as MainTabsTest opens a tab: its pay page shows the card's wallet
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        // Index 2 selects the wallet tab.
        nav.onTabSelected(2, false);
        // Walks from the tab's content fragment into its children to find the wallet container,
        // returning null until both exist.
        WalletContainerFragment container = await(() -> {
            Fragment wallet = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            if (wallet == null || wallet.getView() == null) return null;
            for (Fragment page : wallet.getChildFragmentManager().getFragments()) {
                if (page instanceof WalletContainerFragment) return (WalletContainerFragment) page;
            }
            return null;
        });
        Fragment pay = await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentById(R.id.wallet_container_content);
            return shown instanceof WalletYoyoFragment && shown.getView() != null ? shown : null;
        });

        // The switcher adds the card sheet to the container's child manager under
        // YOYO_MODAL_DIALOG.
        pay.requireView().findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        Fragment sheet = await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
            return shown instanceof WalletBottomSheetFragment && shown.getView() != null ? shown : null;
        });
        RecyclerView cards = sheet.requireView().findViewById(R.id.wallet_bottom_sheet_cards_rv);
        assertNotNull(await(() -> shownWithText(cards, context.getString(R.string.obfuscated_card_number_text, "4242"))));
        assertEquals(1, cards.getAdapter().getItemCount());

        // choosing it: the card is the one to pay with, the sheet closes and the pay page shows afresh
        cards.getChildAt(0).performClick();
        // Choosing a card saves its id as the favourite card and "payment_method_pay" as the
        // favourite payment method.
        SharedPreferenceService preferences = new SharedPreferenceService(context);
        assertEquals(linked.getId(), preferences.getString("card_favorited_id"));
        assertEquals("payment_method_pay", preferences.getString("favorite_payment_method"));
        assertNotNull(await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentById(R.id.wallet_container_content);
            // shown != pay requires a new WalletYoyoFragment instance, so the pay page must have
            // been replaced, not kept.
            return shown instanceof WalletYoyoFragment && shown != pay && shown.getView() != null ? shown : null;
        }));
        // The sheet is gone from the container's manager once a card is chosen.
        assertNull(container.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG"));
    }

    @Test
    public void theOpenCardSheetListsACardLinkedWhileTheAppWasAway() {
        signUp("sheet-away@example.com", "secret-12");
        new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        // The controller is kept so the activity can later be moved through pause, stop, start and
        // resume.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        BottomNavigationFragment nav = bottomNavigation(screen.get());
        nav.onTabSelected(2, false);
        WalletContainerFragment container = await(() -> {
            Fragment wallet = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            if (wallet == null || wallet.getView() == null) return null;
            for (Fragment page : wallet.getChildFragmentManager().getFragments()) {
                if (page instanceof WalletContainerFragment) return (WalletContainerFragment) page;
            }
            return null;
        });
        await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentById(R.id.wallet_container_content);
            return shown instanceof WalletYoyoFragment && shown.getView() != null ? shown : null;
        }).requireView().findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        Fragment sheet = await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
            return shown instanceof WalletBottomSheetFragment && shown.getView() != null ? shown : null;
        });
        RecyclerView cards = sheet.requireView().findViewById(R.id.wallet_bottom_sheet_cards_rv);
        assertNotNull(await(() -> shownWithText(cards, context.getString(R.string.obfuscated_card_number_text, "4242"))));

        // the app goes to the background with the sheet open, a second card is linked, and the app comes back
        screen.pause().stop();
        // The second card is linked directly on the back end while the activity is stopped.
        new PaymentSourceRepository().createPaymentSource("5555 5555 5555 4444", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        screen.start().resume();
        // The same RecyclerView is polled, so passing means the already-open sheet picked up the
        // new card on resume.
        assertNotNull(await(() -> cards.getAdapter().getItemCount() == 2 ? cards : null));
    }
}
