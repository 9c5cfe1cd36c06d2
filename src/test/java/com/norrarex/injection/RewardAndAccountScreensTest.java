/*
 * Opens many of the app's screens under Robolectric against the back end from BackendTestBase,
 * most of them after signing up a fresh account. Each test checks that the content the screen was
 * handed shows, or that its injected members are set. Screens are reached two ways: openWithExtras
 * builds an explicit intent around given extras, while other tests call the screen's own start
 * helper and pass on the intent that started() pops from the recorder. Models are built from JSON
 * through GSON, and the Picasso provider is set up before each test.
 */
package com.norrarex.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.norrarex.challenges.ui.ChallengeDetailActivity;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.PrizeThirdParty;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.dortevia.sdk.Dortevia;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;
import com.norrarex.norrarex.ui.activities.SelectCountryActivity;
import com.norrarex.norrarex.ui.activities.WebViewActivity;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.utils.FragmentTestActivity;
import com.norrarex.norrarex.utils.SessionStore;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.voucherredemption.RedeemVoucherBottomSheet;
import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import com.squareup.picasso.PicassoProvider;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The reward, card, store, competition and phone-verification screens open through the component with their callers' extras. */
@RunWith(RobolectricTestRunner.class)
public class RewardAndAccountScreensTest extends BackendTestBase {
    /**
     * A default Gson, so the JSON keys must match the model's field names.
     */
    private static final Gson GSON = new Gson();
    /**
     * Parsed afresh in each test that uses it, so no Voucher object is shared between tests.
     */
    private static final String VOUCHER = "{\"id\":21,\"name\":\"Free coffee\",\"retailerId\":3,\"code\":\"ABC\",\"entityId\":77,"
            + "\"isValid\":true,\"canShare\":false}";

    /**
     * Runs before each test, since Robolectric creates a new application for each one.
     */
    @Before
    public void imageLoader() {
        // Android creates the manifest's Picasso provider with the app; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private <T extends Activity> T openWithExtras(Class<T> type, Intent extras) {
        // Copies only the given intent's extras onto an explicit intent for the class, so an empty
        // Intent means no extras; setup() runs create through resume.
        T screen = Robolectric.buildActivity(type, new Intent(context, type).putExtras(extras)).setup().get();
        // Idling runs work posted during setup, such as fragment transactions, before the test
        // reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The intent the app's own start call fired. */
    private Intent started() {
        // Each call consumes one recorded start and returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsContainer() {
        signUp("cards@example.com", "secret-12");
        CardsContainerActivity screen = openWithExtras(CardsContainerActivity.class, new Intent());
        // With no extras, the container screen places CardContainerFragment in its container.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.card_container) instanceof CardContainerFragment);
    }

    @Test
    public void linkACardOnYourCardsOffersGooglePayWhereItIsOn() {
        signUp("gpay@example.com", "secret-12");
        // A package with the wallet's name is installed in the shadow package manager so the
        // screen finds it, and the feature flag below turns the option on.
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.google.android.apps.walletnfcrel";
        shadowOf(context.getPackageManager()).installPackage(wallet);
        Dortevia.setFeatureFlag("shouldShowXPay-Android", true);
        // The flag is set through a static call, so finally turns it off even when an assert
        // fails, which keeps it out of later tests.
        try {
            CardsContainerActivity screen = openWithExtras(CardsContainerActivity.class, new Intent());
            Fragment cards = screen.getSupportFragmentManager().findFragmentById(R.id.card_container);
            cards.requireView().findViewById(R.id.cards_link_card_button).performClick();
            // Idled so the sheet's transaction commits; the sheet lives in the fragment's child
            // manager, not the activity's.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(cards.getChildFragmentManager().findFragmentByTag("PaymentMethodBottomSheet") instanceof PaymentMethodSheet);
        } finally {
            Dortevia.setFeatureFlag("shouldShowXPay-Android", false);
        }
    }

    @Test
    public void orderingPartner() {
        signUp("op@example.com", "secret-12");
        OrderingPartner partner = GSON.fromJson("{\"actionText\":\"Order\",\"modalActionText\":\"Go\",\"modalBodyText\":\"Body\","
                + "\"modalTitleText\":\"Title\",\"partnerLogo\":\"logo.png\",\"partnerUrlAndroid\":\"http://localhost:8089/p\"}", OrderingPartner.class);
        // The start helper fires the intent with the partner and the two values after it;
        // started() hands that intent to buildActivity.
        OrderingPartnerActivity.Factory.start(context, partner, 3L, "Cafe");
        OrderingPartnerActivity screen = Robolectric.buildActivity(OrderingPartnerActivity.class, started()).setup().get();
        // The title and action texts checked here are the modal fields from the JSON.
        assertEquals("Title", text(screen, R.id.ordering_partner_modal_title));
        assertEquals("Go", text(screen, R.id.ordering_partner_modal_action_button));
    }

    @Test
    public void partnerLink() throws InterruptedException {
        signUp("pl@example.com", "secret-12");
        // The partner's referral link hands these over when the app opens (AppLifecycleTracker.onBranchReferral).
        SessionStore.instance.getTokenSubject().onNext("Link your Partner account");
        SessionStore.instance.getEmailSubject().onNext("Earn points at Partner");
        SessionStore.instance.getPhoneSubject().onNext("Link now");
        SessionStore.instance.getCountrySubject().onNext("http://localhost:8089/partner");
        SessionStore.instance.getNameSubject().onNext("http://localhost:8089/partner.png");
        // The values are pushed before the screen starts, and the loop below waits for them to
        // reach the views.
        PartnerLinkActivity.Companion.start(context);
        PartnerLinkActivity screen = Robolectric.buildActivity(PartnerLinkActivity.class, started()).setup().get();
        // Runs up to 100 rounds of a 20 ms sleep and a main-looper idle, about two seconds, and
        // stops early once the button text shows. The asserts after it fail if the text never
        // shows.
        for (int i = 0; i < 100 && !"Link now".equals(text(screen, R.id.partner_link_button_link)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Link your Partner account", text(screen, R.id.partner_link_title));
        assertEquals("Link now", text(screen, R.id.partner_link_button_link));
        // what the link handed over is on screen, and so is the way past it
        int[] views = {R.id.partner_link_logo, R.id.partner_link_title, R.id.partner_link_description, R.id.partner_link_button_link, R.id.partner_link_button_skip};
        for (int id : views) {
            // isShown is true only when the view is attached and it and every ancestor are
            // visible.
            assertTrue(screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        }
        // each hide… hides its view, and the next link's details show them all again
        screen.hideLogo();
        screen.hideTitle();
        screen.hideDescription();
        screen.hideButton();
        screen.hideSkipButton();
        for (int id : views) {
            // Every view must be hidden after the five calls.
            assertFalse(screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        }
        // The second set differs from the first only in its title, so the wait below keys on the
        // title.
        SessionStore.instance.getTokenSubject().onNext("Link your Partner card");
        SessionStore.instance.getEmailSubject().onNext("Earn points at Partner");
        SessionStore.instance.getPhoneSubject().onNext("Link now");
        SessionStore.instance.getCountrySubject().onNext("http://localhost:8089/partner");
        SessionStore.instance.getNameSubject().onNext("http://localhost:8089/partner.png");
        for (int i = 0; i < 100 && !"Link your Partner card".equals(text(screen, R.id.partner_link_title)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the new values arrive, every view that was hidden shows again.
        for (int id : views) {
            assertTrue(screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        }
    }

    @Test
    public void storeDetail() {
        signUp("sd@example.com", "secret-12");
        // The outlet has a location, one opening period and order-ahead off; the start helper gets
        // null as its last argument.
        Outlet outlet = GSON.fromJson("{\"id\":11,\"retailerId\":3,\"location\":{\"latitude\":51.5,\"longitude\":-0.1},\"name\":\"Cafe Soho\","
                + "\"address\":\"1 High St\",\"phone\":\"0123\",\"openingHours\":{\"openNow\":true,\"periods\":[{\"day\":1,\"open\":\"07:00\",\"close\":\"18:00\"}]},\"isAcceptingOrderAhead\":false}", Outlet.class);
        StoreDetailActivity.Companion.start(context, outlet, null);
        StoreDetailActivity screen = Robolectric.buildActivity(StoreDetailActivity.class, started()).setup().get();
        assertEquals("Cafe Soho", text(screen, R.id.tv_store_name_detail));
        assertEquals("1 High St", text(screen, R.id.tv_store_address_detail));
    }

    @Test
    public void cardLinked() {
        signUp("cl@example.com", "secret-12");
        PaymentCard card = GSON.fromJson("{\"id\":\"card_1\",\"last4\":\"4242\",\"type\":\"visa\",\"expMonth\":12,\"expYear\":2030}", PaymentCard.class);
        // The card goes in under "card_linked_extra" with two false flags, and the fragment
        // container must then hold CardLinkedFragment.
        CardLinkedActivity screen = openWithExtras(CardLinkedActivity.class, new Intent().putExtra("card_linked_extra", card)
                .putExtra("TOGGLE_CHECKED", false).putExtra("HAS_PASSCODE", false));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.card_linked_fragment_container) instanceof CardLinkedFragment);
    }

    @Test
    public void home() {
        signUp("home@example.com", "secret-12");
        HomeActivity screen = openWithExtras(HomeActivity.class, new Intent());
        // An empty hand-over: it opens onboarding with no competition entries and closes.
        assertTrue(screen.isFinishing());
        // Read from the screen's own shadow, which recorded the start.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The default of true makes a missing extra fail.
        assertEquals(false, next.getBooleanExtra("competition_transition", true));
        // The entries extra must be present and empty; if it is missing, this ends in a null
        // pointer.
        assertEquals(0, ((java.util.List<?>) next.getSerializableExtra("competition_entry_extra")).size());
    }

    @Test
    public void stampCard() {
        signUp("sc@example.com", "secret-12");
        // The card has a count of 2 out of a max of 6, and the verification lock extra is on; only
        // the title is checked.
        StampCard card = GSON.fromJson("{\"id\":8,\"name\":\"Coffee card\",\"retailerId\":3,\"count\":2,\"max\":6,\"availableAllOutlets\":true}", StampCard.class);
        DetailedStampCardAlligatorActivity screen = openWithExtras(DetailedStampCardAlligatorActivity.class,
                new Intent().putExtra("extra_stamp_card", card).putExtra("verification_lock_extra", true));
        assertEquals("Coffee card", text(screen, R.id.detail_stamp_card_title));
    }

    @Test
    public void password() {
        signUp("pw@example.com", "secret-12");
        PasswordActivity screen = openWithExtras(PasswordActivity.class, new Intent());
        // A non-null navigator shows that the screen's members were injected.
        assertNotNull(screen.getAppNavigator());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvPassword).getVisibility());
    }

    @Test
    public void prize() {
        signUp("prize@example.com", "secret-12");
        PrizeThirdParty prize = GSON.fromJson("{\"name\":\"Cinema tickets\",\"imageUrl\":\"http://localhost:8089/p.png\"}", PrizeThirdParty.class);
        // The competition type extra is "thirdparty"; a non-null help service shows that injection
        // ran.
        PrizeActivity screen = openWithExtras(PrizeActivity.class, new Intent().putExtra("Prize Activity Extra", prize).putExtra("Competition Type Extra", "thirdparty"));
        assertNotNull(screen.getZendeskService());
        assertEquals("Cinema tickets", text(screen, R.id.activity_prize_title));
    }

    @Test
    public void qrCode() {
        signUp("qr@example.com", "secret-12");
        Voucher voucher = GSON.fromJson(VOUCHER, Voucher.class);
        QRCodeRedemptionActivity screen = openWithExtras(QRCodeRedemptionActivity.class, new Intent().putExtra("voucher", voucher));
        // The name shown comes from the VOUCHER JSON.
        assertEquals("Free coffee", text(screen, R.id.qr_code_redemption_voucher_name));
    }

    @Test
    public void competition() {
        signUp("comp@example.com", "secret-12");
        ArrayList<CompetitionEntry> entries = new ArrayList<>();
        // Built with CompetitionEntry.fromJson rather than GSON; the entry's competition type is
        // spin, and its retailer name is the one the expected subtitle is formatted with.
        entries.add(CompetitionEntry.fromJson("{\"id\":5,\"competition\":{\"type\":\"spin\",\"name\":\"Summer draw\",\"description\":\"Win\","
                + "\"retailer\":{\"id\":3,\"logo\":null,\"name\":\"Cafe\",\"secondaryLogoImage\":null,\"primaryColor\":null}},\"prize\":{\"name\":\"Free coffee\",\"description\":\"One drink\",\"type\":\"ITEM\"}}"));
        YoyoCompetitionActivity screen = openWithExtras(YoyoCompetitionActivity.class, new Intent().putParcelableArrayListExtra("competition_entry_extra", entries)
                .putExtra("competition_transition", true).putExtra("competition_entry_source", "Push"));
        // The expected text is the spin subtitle resource, formatted with the retailer's name.
        assertEquals(screen.getString(R.string.competition_subtitle_spin, "Cafe"), text(screen, R.id.activity_competition_subtitle));
    }

    @Test
    public void verification() {
        signUp("ver@example.com", "secret-12");
        VerificationPhoneActivity phone = openWithExtras(VerificationPhoneActivity.class, new Intent().putExtra("phone_verification_shop_online_url", "http://localhost:8089/shop"));
        // The three screens open one after another on the same account; each presenter check shows
        // that screen was injected.
        assertNotNull(phone.presenter);
        VerificationCodeActivity code = openWithExtras(VerificationCodeActivity.class, new Intent().putExtra("PhoneNumber", new YoyoPhoneNumber("+447700900123"))
                .putExtra("phone_verification_shop_online_url", "http://localhost:8089/shop"));
        assertNotNull(code.getPresenter());
        // The code screen's text must include the number passed in as a YoyoPhoneNumber.
        assertTrue(text(code, R.id.verification_code_text).contains("+447700900123"));
        VerificationFailActivity fail = openWithExtras(VerificationFailActivity.class, new Intent());
        assertNotNull(fail.getPresenter());
    }

    @Test
    @Config(qualifiers = "en") // a device language set without a country
    public void thePhoneNumberScreenOpensWhereTheLocaleHasNoCountry() {
        signUp("lang@example.com", "secret-12");
        VerificationPhoneActivity phone = openWithExtras(VerificationPhoneActivity.class, new Intent());
        // With a language but no country, the prefix shown is "+1".
        assertEquals("+1", text(phone, R.id.verification_flag_prefix));
    }

    @Test
    public void voucher() {
        signUp("v@example.com", "secret-12");
        Voucher voucher = GSON.fromJson(VOUCHER, Voucher.class);
        // The voucher goes in under "retailer_voucher"; the outlets button and the voucher's name
        // must both show.
        DetailedVoucherAlligatorActivity screen = openWithExtras(DetailedVoucherAlligatorActivity.class, new Intent().putExtra("retailer_voucher", voucher));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.voucher_detail_screen_outlets_button).getVisibility());
        assertEquals("Free coffee", text(screen, R.id.voucher_detail_screen_title));
        // Its redeem sheet is injected from the screen's own map.
        screen.showVoucherTerms(voucher);
        // Idled so the sheet added by showVoucherTerms commits before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RedeemVoucherBottomSheet sheet = (RedeemVoucherBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("RedeemVoucherBottomSheet");
        assertNotNull(sheet.presenter);
    }

    @Test
    public void aVouchersDetailEndsAboveItsOutletsAndRedeemButtons() {
        signUp("vb@example.com", "secret-12");
        DetailedVoucherAlligatorActivity screen = openWithExtras(DetailedVoucherAlligatorActivity.class, new Intent().putExtra("retailer_voucher", GSON.fromJson(VOUCHER, Voucher.class)));
        // Only the redeem button's visibility is asserted before the layout check below.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.voucher_detail_screen_redeem_button).getVisibility());
        // the outlets button sits on the redeem button at the bottom; the page ends where it starts
        assertEquals(screen.findViewById(R.id.voucher_detail_screen_outlets_button).getTop(), screen.findViewById(R.id.voucher_detail_screen_header).getBottom());
    }

    @Test
    public void pointReward() {
        signUp("pr@example.com", "secret-12");
        PointReward reward = GSON.fromJson("{\"id\":31,\"name\":\"Free cake\",\"pointsPrice\":100,\"availableAllOutlets\":true}", PointReward.class);
        // The retailer id goes in as a String and the user's points as an int; the points price of
        // 100 is what the button text is checked against.
        DetailedPointRewardsAlligatorActivity screen = openWithExtras(DetailedPointRewardsAlligatorActivity.class, new Intent().putExtra("points_parcelable_extra", reward)
                .putExtra("extra_retailer_id", "3").putExtra("verification_lock_extra", true).putExtra("user_points_extra", 250));
        assertEquals("Free cake", text(screen, R.id.detail_screen_title));
        // The expected text comes from the same plurals resource, with quantity 100 and "100" as
        // the format argument.
        assertEquals(screen.getResources().getQuantityString(R.plurals.points_detail_buy_text, 100, "100"), text(screen, R.id.detail_screen_action_button));
    }

    @Test
    public void plainScreens() {
        // The camera screen (QR scanner) needs the device's native scanner library: not opened here.
        ChallengeDetailActivity challenge = openWithExtras(ChallengeDetailActivity.class, new Intent().putExtra("challenge_title_extra", "Walk").putExtra("challenge_description_extra", "Walk 5 km")
                .putExtra("challenge_expiry_exttra", System.currentTimeMillis() + 3_600_000L));
        // The expiry passed is one hour ahead (3,600,000 ms); the description view must contain
        // the text that was passed in.
        assertTrue(text(challenge, R.id.detail_screen_challenge_description).contains("Walk 5 km"));
        // These three screens are only opened, so the test passes as long as setup and the idle
        // throw nothing; no account is signed up in this test.
        openWithExtras(SelectCountryActivity.class, new Intent().putExtra("CountryCCPExtra", "GB"));
        openWithExtras(WebViewActivity.class, new Intent().putExtra("web_view_url", "http://localhost:8089/terms"));
        openWithExtras(FragmentTestActivity.class, new Intent());
    }
}
