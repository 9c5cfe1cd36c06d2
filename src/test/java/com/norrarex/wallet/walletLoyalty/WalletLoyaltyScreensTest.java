/*
 * Drives the real main screen under Robolectric to check the wallet's loyalty, pay-now, vouchers
 * and About loyalty screens. The wallet helper signs a user up, links a card, opens the main
 * activity on tab 2 and waits for the wallet container. The page helper waits for the container to
 * show a given fragment type with its view, and titles reads the vouchers pager in page order. The
 * test that needs the loyalty flag turns it on through the SDK before building the activity, and
 * an After method turns it off again. Each await lambda returns null until the screen it checks is
 * ready.
 */
package com.norrarex.wallet.walletLoyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.sdk.Dortevia;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.views.BarcodeView;
import com.norrarex.wallet.container.WalletBottomSheetFragment;
import com.norrarex.wallet.container.WalletContainerFragment;
import com.norrarex.wallet.phoneverification.PhoneVerificationFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The wallet's loyalty page, chosen in the card sheet, its About loyalty screen, the wallet's phone verification page and its vouchers page, injected through the component. */
@RunWith(RobolectricTestRunner.class)
public class WalletLoyaltyScreensTest extends BackendTestBase {
    /**
     * The flag key set before the first test's activity is built and cleared after every test.
     */
    private static final String LOYALTY_FLAG = "ShowLoyaltyOnly-Android";

    @After
    public void loyaltyFlagOff() {
        // Clearing the flag and restarting the SDK with the app's listener leaves the next test
        // starting with the flag off; these are the same two calls the first test uses to switch
        // it on.
        Dortevia.setFeatureFlag(LOYALTY_FLAG, false);
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
    }

    /** The wallet tab of the main screen for a new user with a linked card. */
    private WalletContainerFragment wallet(String email) {
        signUp(email, "secret-12");
        // The card is linked before the activity is built, so the wallet opens for a user who
        // already has one.
        new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        // Tab 2 is the one whose content holds the wallet container.
        nav.onTabSelected(2, false);
        return await(() -> {
            Fragment wallet = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            // A wallet fragment without its view is not ready yet; returning null keeps waiting.
            if (wallet == null || wallet.getView() == null) return null;
            for (Fragment page : wallet.getChildFragmentManager().getFragments()) {
                if (page instanceof WalletContainerFragment) return (WalletContainerFragment) page;
            }
            return null;
        });
    }

    /** The page the wallet container shows, once it is of the given type and has its view. */
    private static <T extends Fragment> T page(WalletContainerFragment container, Class<T> type) {
        return await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentById(R.id.wallet_container_content);
            // Both the type and an attached view are required, so a page still being created is
            // skipped.
            return type.isInstance(shown) && shown.getView() != null ? type.cast(shown) : null;
        });
    }

    @Test
    public void theCardSheetsLoyaltyRowShowsTheLoyaltyWalletAndThePhoneVerificationPageOpensInTheWallet() {
        Dortevia.setFeatureFlag(LOYALTY_FLAG, true);
        // The flag is set before the main activity is built, so the wallet reads it from the
        // start.
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
        WalletContainerFragment container = wallet("wallet-loyalty@example.com");
        // The card switcher opens the sheet that is added under the tag YOYO_MODAL_DIALOG.
        page(container, WalletYoyoFragment.class).requireView().findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        Fragment sheet = await(() -> {
            Fragment shown = container.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
            return shown instanceof WalletBottomSheetFragment && shown.getView() != null ? shown : null;
        });
        View loyaltyRow = sheet.requireView().findViewById(R.id.wallet_bottom_sheet_loyalty_layout);
        assertTrue(loyaltyRow.isShown());
        loyaltyRow.performClick();

        WalletLoyaltyFragment loyalty = page(container, WalletLoyaltyFragment.class);
        // Choosing the loyalty row stores payment_method_loyalty as the favourite payment method,
        // and the card switcher's text becomes the collect-loyalty string.
        assertEquals("payment_method_loyalty", new SharedPreferenceService(context).getString("favorite_payment_method"));
        assertEquals(context.getString(R.string.wallet_bottom_sheet_collect_loyalty),
                ((TextView) loyalty.requireView().findViewById(R.id.layout_card_switcher_tv)).getText().toString());
        // the back end lists the user's card, so the link-card offer gives way to the scan hint
        assertNotNull(await(() -> loyalty.requireView().findViewById(R.id.loyalty_link_card_button).getVisibility() == View.GONE
                && loyalty.requireView().findViewById(R.id.loyalty_scan_text).getVisibility() == View.VISIBLE ? true : null));

        // the page the container's navigator shows a user whose phone is not verified
        container.getChildNavigator().showCardsList();
        PhoneVerificationFragment verification = page(container, PhoneVerificationFragment.class);
        verification.requireView().findViewById(R.id.wallet_verification_button).performClick();
        // The check after clicking the verification button is only that the page's presenter is
        // still in place.
        assertNotNull(verification.presenter);
    }

    @Test
    public void payNowShowsTheUsersCodeToScanBelowTheCardRowThatSwitchesCards() {
        // This test does not set the loyalty flag.
        WalletContainerFragment container = wallet("pay-now@example.com");
        // the code is drawn at the view's own size, on its presenter's timer: inactive once it holds one
        View payNow = await(() -> {
            View shown = page(container, WalletYoyoFragment.class).getView();
            BarcodeView code = shown == null ? null : shown.findViewById(R.id.wallet_yoyo_qr_code);
            // Each attempt looks the page up again and accepts it only when the code view is
            // shown, has a height and is no longer active.
            return code != null && code.isShown() && code.getHeight() > 0 && !code.isActive() ? shown : null;
        });
        View cardRow = payNow.findViewById(R.id.wallet_yoyo_card_switcher);
        assertTrue("card row " + cardRow.getHeight() + " px high", cardRow.isShown() && cardRow.getHeight() > 0);
    }

    @Test
    public void aVerifiedUsersBoughtVoucherShowsOnTheVouchersPageWithItsNameAndCode() {
        signUp("vouchers-page@example.com", "secret-12");
        // The phone is verified before the wallet opens, so the vouchers page is reached as a
        // verified user.
        verifyPhone("07700900123");
        String card = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null)
                .blockingFirst().getCards().get(0).getId();
        new PurchaseRepository(new VoucherRepository()).getVouchers(61, card).blockingFirst(); // the five coffee bundle's vouchers
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        bottomNavigation(main).onTabSelected(2, false);
        // Page 1 of the wallet pager is the vouchers page; false switches to it without animation.
        await(() -> (ViewPager) main.findViewById(R.id.wallet_viewpager)).setCurrentItem(1, false);

        ViewPager vouchers = await(() -> main.findViewById(R.id.voucher_recycler));
        TextView title = await(() -> {
            TextView shown = vouchers.findViewById(R.id.voucher_title);
            // A title counts only once it is shown, laid out and holding text, so an empty
            // placeholder is not taken.
            return shown != null && shown.isShown() && shown.getHeight() > 0 && shown.length() > 0 ? shown : null;
        });
        // The code is looked up beside the title in the same parent, so it belongs to the same
        // voucher.
        View code = ((View) title.getParent()).findViewById(R.id.voucher_qr_code);
        assertTrue("code " + code.getHeight() + " px high", code.isShown() && code.getHeight() > 0);
    }

    @Test
    public void aVoucherSharedAwayLeavesTheVouchersPageWithTheOtherOne() {
        signUp("vouchers-shared@example.com", "secret-12");
        verifyPhone("07700900124");
        AtomicInteger listed = new AtomicInteger();
        // Counting each list the vouchers subject emits tells the test when the screens stop
        // fetching.
        Disposable counting = LocalDataCache.INSTANCE.getVouchersSubject().subscribe(list -> listed.incrementAndGet());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        bottomNavigation(main).onTabSelected(2, false);
        await(() -> (ViewPager) main.findViewById(R.id.wallet_viewpager)).setCurrentItem(1, false);
        ViewPager vouchers = await(() -> main.findViewById(R.id.voucher_recycler));
        // the welcome vouchers: a pound off and a loaf
        String poundOff = "\u00a31 off your next order", loaf = "Free sourdough loaf";
        // Both welcome vouchers must be on the pages, in this order, before anything is shared.
        await(() -> titles(vouchers).equals(Arrays.asList(poundOff, loaf)) ? true : null);
        // the screens' own fetches of the wallet have all answered
        for (int seen = -1; seen != listed.get(); ) {
            seen = listed.get();
            settle();
        }
        // The counter is dropped once the screen is quiet, before the share below triggers new
        // emissions.
        counting.dispose();

        VoucherRepository repository = new VoucherRepository();
        // getValue gives the subject's current list, from which only the pound-off voucher is
        // shared to another user.
        for (Voucher voucher : LocalDataCache.INSTANCE.getVouchersSubject().getValue()) {
            if (voucher.getName().equals(poundOff)) repository.applyVoucher("bob@example.com", voucher.getId()).blockingAwait();
        }
        repository.getVouchers(null, false, null, false, null).blockingFirst(); // the wallet fetched again

        // After the wallet is fetched again, the pager must come to list the loaf alone.
        assertNotNull(await(() -> titles(vouchers).equals(Collections.singletonList(loaf)) ? true : null));
    }

    /** The voucher names on the pager's pages, in page order. */
    private static List<String> titles(ViewPager pager) {
        List<View> pages = new ArrayList<>();
        // Child order need not match page order, so the pages are sorted by their left edge; a
        // page at left 1080 comes after one at 0.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        pages.sort(Comparator.comparingInt(View::getLeft));
        List<String> names = new ArrayList<>();
        for (View page : pages) {
            TextView title = page.findViewById(R.id.voucher_title);
            // Pages without a title view add nothing to the list.
            if (title != null) names.add(title.getText().toString());
        }
        return names;
    }

    @Test
    public void theLoyaltyWalletsCardImageOpensAboutLoyaltyWhichOffersToSaveTheBackEndsCodeToGooglePay() {
        // Storing the loyalty method before the wallet opens is what puts the loyalty page in the
        // container here.
        new SharedPreferenceService(context).putString("favorite_payment_method", "payment_method_loyalty");
        WalletLoyaltyFragment loyalty = page(wallet("about-loyalty@example.com"), WalletLoyaltyFragment.class);
        loyalty.requireView().findViewById(R.id.loyalty_yoyo_iv).performClick();
        // The card image's click must start the About loyalty activity, read here as the next
        // started intent.
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(about);
        assertEquals(WalletAboutLoyaltyActivity.class.getName(), about.getComponent().getClassName());

        // a phone with Google Wallet: the screen fetches the user's code and offers to save it
        PackageInfo googleWallet = new PackageInfo();
        // Installing a package under this name in the shadow package manager makes the device
        // appear to have the wallet app the screen checks for.
        googleWallet.packageName = "com.google.android.apps.walletnfcrel";
        googleWallet.applicationInfo = new ApplicationInfo();
        googleWallet.applicationInfo.packageName = googleWallet.packageName;
        shadowOf(context.getPackageManager()).installPackage(googleWallet);
        // The screen is built from the intent the loyalty page started, so it receives that
        // intent's extras.
        WalletAboutLoyaltyActivity screen = Robolectric.buildActivity(WalletAboutLoyaltyActivity.class, about).setup().get();
        // the code is stored before the screen is told of it, on the request's thread: wait for the button it arms too
        String code = await(() -> new SessionStoreImpl(context).getAndroidPayJwt().isEmpty() || !screen.findViewById(R.id.about_loyalty_google_button).hasOnClickListeners()
                ? null : new SessionStoreImpl(context).getAndroidPayJwt());
        // The save-to-wallet section title must be visible once the code has arrived.
        assertTrue(screen.findViewById(R.id.about_loyalty_google_title).isShown());
        screen.findViewById(R.id.about_loyalty_google_button).performClick();
        Intent saveToGooglePay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data must contain the savetoandroidpay path followed by the stored
        // code.
        assertTrue(saveToGooglePay.getDataString(), saveToGooglePay.getDataString().contains("/savetoandroidpay/" + code));
    }
}
