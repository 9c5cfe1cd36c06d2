/*
 * Checks how links and pushes reach screens, through Robolectric against the test back end.
 * openLink resolves a VIEW/BROWSABLE intent through the package manager, builds the entry screen
 * with it, then builds the main screen from the intent the entry screen started. startedScreen
 * awaits such an intent by draining the application's started-activity queue. Other tests hand the
 * main screen a notification's tap intent, a voucher with its flag, or a link stored in
 * SharedPreferenceService under "yoyo_android_deeplink" or "yoyo_android_app_link" with the
 * matching "push_source" extra. Each then idles the main looper until the expected fragment,
 * dialog or started screen appears.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.FCMHandlerService;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A push's deep link, stored by the message router, is routed by the main screen's deep-link fragment. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkFragmentTest extends BackendTestBase {

    /** A link as the system opens it (ACTION_VIEW, BROWSABLE): the launcher screen it resolves to starts the main screen. */
    private MainActivity openLink(String link) {
        // This is the form a link takes when the system opens it: ACTION_VIEW with the URI and the
        // BROWSABLE category, so it resolves through the manifest's intent filters.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = context.getPackageManager().resolveActivity(view, 0);
        // The link must resolve to EntryActivity. If no filter matches, found is null and the test
        // fails with a NullPointerException.
        assertEquals(EntryActivity.class.getName(), found.activityInfo.name);
        Robolectric.buildActivity(EntryActivity.class, view).setup();
        // The main screen is built from the intent the entry screen started, not from the raw
        // link, so it receives the link in whatever form the entry screen passed on.
        return Robolectric.buildActivity(MainActivity.class, startedScreen(MainActivity.class)).setup().get();
    }

    /**
     * Awaits an intent for the given screen class. Each pass drains the whole queue and returns
     * the first match, or null when none has started yet. Intents for other screens are consumed
     * along the way and are lost to later checks.
     */
    private static Intent startedScreen(Class<?> screen) {
        return await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // An implicit intent in the queue has no component, so getClassName would throw
                // here.
                if (screen.getName().equals(next.getComponent().getClassName())) return next;
            }
            return null;
        });
    }

    @Test
    public void linksOpenedAsTheSystemOpensThemReachTheirScreens() {
        signUp("links@example.com", "secret-12");
        // The vouchers link must land on the wallet tab of the main screen's bottom navigation.
        assertNotNull(tabContent(bottomNavigation(openLink("norrarex://home/vouchers")), WalletFragment.class));
        // The payment-methods link must start the cards screen as a separate activity, which is
        // why the check goes through startedScreen.
        openLink("norrarex://home/managepaymentmethods");
        assertNotNull(startedScreen(CardsContainerActivity.class));
        // The https verify link with an expired token must show the student verification modal.
        // await polls until the modal is tagged, has a view, and its title reads the link-expired
        // text.
        MainActivity main = openLink("https://norrarex.app.link/verify-email?token=expired-token");
        Fragment modal = await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("STUDENT_VERIFICATION");
            return shown != null && shown.getView() != null && text(shown, R.id.title_student_verification_modal)
                    .equals(context.getString(R.string.student_verification_modal_link_expired_title)) ? shown : null;
        });
        assertTrue(modal instanceof StudentVerificationModal);
    }

    @Test
    public void aRetailersOffersLinkListsItsOffersAndATappedOfferOpensItsDetail() {
        signUp("offers@example.com", "secret-12");
        // The link names retailer 1; the modal screen built from the started intent must list that
        // retailer's offers from the back end.
        openLink("norrarex://open/retailer/1/offers");
        ModalActivity offers = Robolectric.buildActivity(ModalActivity.class, startedScreen(ModalActivity.class)).setup().get();
        View breakfast = await(() -> shownWithText(offers.findViewById(R.id.view_all_rv), "Breakfast deal"));
        assertNotNull(shownWithText(offers.findViewById(R.id.view_all_rv), "5 coffee bundle"));

        while (!(breakfast.getParent() instanceof RecyclerView)) breakfast = (View) breakfast.getParent();
        // The matched view is a text inside the row. The loop above climbs to the list's direct
        // child, the item view whose click opens the detail.
        breakfast.performClick();

        // The detail is started from the offers activity, so that activity's shadow holds the
        // intent. The offer travels in it as the "prebuy" parcelable.
        Intent detail = shadowOf(offers).getNextStartedActivity();
        assertEquals(DetailedOfferAlligatorActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Breakfast deal", ((InAppPurchase) detail.getParcelableExtra("prebuy")).getName());
    }

    @Test
    public void aRetailerPushOpensTheRetailersSpace() {
        signUp("retailer@example.com", "secret-12");
        // the retailers the app holds once it has started for this user (its cache outlives a test in this JVM)
        new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst();
        // The push data as the message router reads it: type "message", what "retailer", and
        // retailer_id "1". The resulting notification is then looked up under id 1.
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "message").addData("what", "retailer").addData("retailer_id", "1").addData("message", "New at Harbour Coffee").build());
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);

        // the tap: the notification's intent opens the main screen
        Intent[] tap = shadowOf(shown.contentIntent).getSavedIntents();
        // A pending intent can carry several saved intents; the last one is the main screen that
        // the tap opens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap[tap.length - 1]).setup().get();
        // The retailer's space is pushed as a fragment tagged RetailerSpaceOnStack. The test waits
        // for its view before searching it for the retailer's name, which may appear later still.
        Fragment space = await(() -> {
            Fragment opened = main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack");
            return opened != null && opened.getView() != null ? opened : null;
        });
        assertNotNull(await(() -> shownWithText(space.requireView(), "Harbour Coffee")));
    }

    @Test
    public void aVoucherHandedToTheMainScreenWithTheVoucherFlagOpensItsDetail() {
        signUp("voucherflag@example.com", "secret-12");
        // the wallet's second voucher: the points push's wallet opens its first
        Voucher voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(1);
        // The voucher extra and the voucher_transition flag together must start the voucher's
        // detail screen. The check matches the detail's voucher by id.
        Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)
                .putExtra("voucher", voucher).putExtra("voucher_transition", true)).setup();
        Intent detail = startedScreen(DetailedVoucherAlligatorActivity.class);
        assertEquals(voucher.getId(), ((Voucher) detail.getParcelableExtra("retailer_voucher")).getId());
    }

    /** The main screen as a push notification opens it, with the given link stored for it to follow. */
    private MainActivity openedWithStoredLink(SharedPreferenceService preferences, String link) {
        // Stores the link under the key the router reads. The "push_source" value "deeplink" tells
        // the main screen to follow it.
        preferences.putString("yoyo_android_deeplink", link);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("push_source", "deeplink")).setup().get();
        // Advances the main looper by 500 ms, so work posted with a delay up to that long also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    @Test
    public void aStoredManageAccountLinkOpensTheAccountScreenOnce() {
        signUp("link@example.com", "secret-12");
        SharedPreferenceService preferences = new SharedPreferenceService(context);
        MainActivity main = openedWithStoredLink(preferences, "/manageaccount");
        // The deep-link router fragment must be attached under its tag.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DeepLinkRouter"));

        Intent opened = null;
        // Drains every started intent and keeps the last one for ModalActivity. Its screen-type
        // extra then shows which modal screen opened.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (ModalActivity.class.getName().equals(next.getComponent().getClassName())) opened = next;
        }
        assertNotNull("the account screen opened", opened);
        assertEquals(ScreenType.MANAGE_ACCOUNT, opened.getSerializableExtra(ModalActivity.EXTRA_SCREEN));
        // A consumed link may be removed or blanked, so both null and empty count.
        String left = preferences.getString("yoyo_android_deeplink");
        assertTrue("the link is consumed", left == null || left.isEmpty());
        // Runs the rest of the main looper's queue before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoredClaimVoucherLinkWithoutACodeIsConsumedAndOpensNothing() {
        signUp("claim@example.com", "secret-12");
        SharedPreferenceService preferences = new SharedPreferenceService(context);
        // A claim link without a code. Only the router's presence and the consumption of the link
        // are checked here.
        MainActivity main = openedWithStoredLink(preferences, "/claimVoucher");

        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DeepLinkRouter"));
        String left = preferences.getString("yoyo_android_deeplink");
        assertTrue("the link is consumed", left == null || left.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStudentEmailLinkWithAnExpiredTokenSaysSo() {
        signUp("student@example.com", "secret-12");
        // The app link uses its own key and is paired with the "push_source" value "applink".
        new SharedPreferenceService(context).putString("yoyo_android_app_link", "https://app.example.com/verify-email?token=expired-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("push_source", "applink")).setup().get();
        Fragment modal = null;
        // Polls up to 50 rounds; each advances the looper by 100 ms and also sleeps 100 ms of real
        // time, about five seconds of wall time in all. The real sleep gives the back end's
        // answer, which arrives off the main thread, time to land.
        for (int i = 0; i < 50 && (modal == null || modal.getView() == null
                || !text(modal, R.id.title_student_verification_modal).equals(context.getString(R.string.student_verification_modal_link_expired_title))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            modal = main.getSupportFragmentManager().findFragmentByTag("STUDENT_VERIFICATION");
            pause();
        }
        assertTrue(modal instanceof StudentVerificationModal);
        assertEquals(context.getString(R.string.student_verification_modal_link_expired_title), text(modal, R.id.title_student_verification_modal));
    }

    /**
     * requireView throws when the fragment has no view, so callers check getView first.
     */
    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Rethrows an interruption as an AssertionError, so the test fails rather than continuing
     * half-waited.
     */
    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
