/*
 * Drives the voucher share flow under Robolectric against the back end that BackendTestBase
 * provides. Setup signs up one account and verifies its phone, then signs up the sharing account,
 * keeps that account's first voucher in a field and installs a fake contacts provider with two
 * rows. share() opens ShareVoucherActivity from the intent the navigator fires for that field.
 * send() and shareWith() walk a contact row to its button, then to the bottom sheet and its share
 * button, and return the sheet's text. Because share() reads the field, a test must reload the
 * voucher after a share before sharing it again.
 */
package com.norrarex.friendsyoyo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.norrarex.friendsyoyo.R;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.navigation.IntentNavigator;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.views.PostTransactionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import zendesk.support.guide.ViewArticleActivity;

/** Sharing a voucher from the share screen: friends on the app among the contacts, the help article, the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareVoucherScreensTest extends BackendTestBase {
    /** The phone's address book: Bob uses the app with his verified number, Carl does not. */
    public static class AddressBook extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so the content resolver can send contacts
         * queries to it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every argument is ignored, so any query to this authority gets the same two rows,
         * whatever its URI, columns, filter or order. The numbers here contain spaces, while setup
         * verifies the first one without them, so the friends test also checks that two formats of
         * one number are matched.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor contacts = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            contacts.addRow(new Object[]{"Bob Friend", "+44 7700 900123"});
            contacts.addRow(new Object[]{"Carl Other", "+44 7700 900456"});
            return contacts;
        }
        /**
         * The screen only reads contacts, so the type and write methods just return null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The voucher that share() passes to the navigator; setup sets it to the signed-in account's
     * first voucher, and the two-use test replaces it before each share.
     */
    private Voucher voucher;

    /** Bob signs up and verifies his number with the code the back end texts him (it logs it); then Ann signs up. */
    @Before
    public void bobIsOnTheAppAndAnnHasAVoucher() {
        // clearSession between the sign-ups leaves the second account as the one signed in when
        // the vouchers are read below. The verified number must exist first, so that the contact
        // holding it is found on the app.
        signUp("bob@example.com", "secret-12");
        verifyPhone("+447700900123");
        SessionManager.clearSession(SessionManager.INSTANCE);
        signUp("ann@example.com", "secret-12");
        // Takes element 0 of the first emitted list, so setup fails unless the back end gives a
        // new account at least one voucher.
        voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);
        // Registered under the contacts authority, so the screen's contact queries reach
        // AddressBook.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        // Granted up front so the screen can read contacts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The share screen as the navigator opens it for the voucher. */
    private ShareVoucherActivity share() {
        // The intent comes from navigateToVoucher itself, so the screen gets exactly the extras
        // the app sends; Robolectric records the start instead of launching anything.
        new IntentNavigator(context, new AppConfigService(), new FeatureFlags(ExperimentConfig.AppConfig.getInstance(),
                new SharedPreferenceService(context), new AppConfigService(), context)).navigateToVoucher(voucher);
        // Pops the recorded intent; it is null when nothing was started, and building the activity
        // would then fail.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start and resume, so the lists are bound before a test looks for
        // rows.
        return Robolectric.buildActivity(ShareVoucherActivity.class, intent).setup().get();
    }

    @Test
    public void aContactWhoseNumberIsOnTheAppIsListedAsAFriendOnTheApp() {
        ShareVoucherActivity screen = share();
        View friends = screen.findViewById(R.id.share_voucher_friends_yoyo_rv);
        View others = screen.findViewById(R.id.share_voucher_friends_non_yoyo_rv);

        // Only this row is awaited. The three checks after it run at once, so they rely on both
        // lists being filled by the time the friend's row shows.
        await(() -> shownWithText(friends, "Bob Friend"));
        assertNull(shownWithText(friends, "Carl Other"));
        // Same check as assertNotNull: the contact without an app account lands in the other list.
        assertTrue(shownWithText(others, "Carl Other") != null);
        assertNull(shownWithText(others, "Bob Friend"));
    }

    @Test
    public void learnMoreOpensTheFriendsArticle() {
        ShareVoucherActivity screen = share();

        Toolbar toolbar = screen.findViewById(R.id.share_voucher_toolbar);
        // performIdentifierAction returns true only when the menu holds the help item and its
        // handler accepts it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.help_icon, 0));

        // Polled, since the article may be started after the click returns; each poll consumes one
        // recorded start.
        Intent article = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ViewArticleActivity.class.getName(), article.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of matching.
        assertEquals(9004L, article.getLongExtra("zendesk.support.guide.ARTICLE_ID", -1));
    }

    /** The user's vouchers of that name, as the wallet loads them. */
    private static List<Voucher> vouchersNamed(String name) {
        // Fetched fresh from the back end on each call and filtered by exact name, so the list is
        // empty once the wallet no longer holds that voucher. Calling name.equals keeps a voucher
        // with a null name from throwing.
        return new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().stream()
                .filter(v -> name.equals(v.getName())).collect(Collectors.toList());
    }

    /** Picks the friend on the app on the share screen: the friend's row, then the sheet's share button; the sheet's description. */
    private String send(ShareVoucherActivity screen, String friend) {
        // shownWithText returns the text view inside the row; the loop below climbs its parents
        // until it reaches a view that contains the row's contact button.
        View row = await(() -> shownWithText(screen.findViewById(R.id.share_voucher_friends_yoyo_rv), friend));
        while (row.findViewById(R.id.view_item_contact_button) == null) row = (View) row.getParent();
        row.findViewById(R.id.view_item_contact_button).performClick();
        // Awaited because the sheet is added by a fragment transaction that commits after the
        // click.
        ShareVoucherBottomSheet sheet = await(() -> (ShareVoucherBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("ShareBottomSheet"));
        View shown = await(sheet::getView);
        // Read before the share button is pressed, while the sheet's view is still there.
        String description = ((TextView) shown.findViewById(R.id.bottom_sheet_share_description)).getText().toString();
        shown.findViewById(R.id.bottom_sheet_share_button).performClick();
        return description;
    }

    /** Shares the voucher with the friend on the app; the share screen closes once its "Voucher shared" dialog has played. */
    private String shareWith(String friend) {
        // Builds a new screen for each share from the current field, so a second share sees the
        // reloaded voucher.
        ShareVoucherActivity screen = share();
        String description = send(screen, friend);
        // The screen finishing is taken as the sign that the share and its dialog are done; the
        // lambda returns null until then, so await keeps trying.
        await(() -> screen.isFinishing() ? true : null);
        return description;
    }

    @Test
    public void theVoucherSharedDialogClosesWithTheShareScreenWhenItsAnimationEnds() {
        ShadowChoreographer.setPaused(true); // the animation's frames come as the clock moves on, not all at once
        ShareVoucherActivity screen = share();
        send(screen, "Bob Friend");
        // The getView check skips a dialog that has been added but has no view yet, so
        // requireDialog and requireView below don't throw.
        PostTransactionDialog dialog = (PostTransactionDialog) await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PostTransactionDialog && f.getView() != null).findFirst().orElse(null));
        assertTrue(dialog.requireDialog().isShowing());
        assertNotNull(shownWithText(dialog.requireView(), "Voucher shared"));
        LottieAnimationView animation = dialog.requireView().findViewById(R.id.dialog_post_transaction_animation);
        // Waits for the animation to start before the clock moves, so the two seconds below cover
        // both its run and its end.
        await(() -> animation.isAnimating() ? true : null);

        // With frames paused, the animation only ends as this moves the main looper's clock on.
        // Two seconds is enough here for it to end, for the dialog to be removed and for the
        // screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isAdded());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVoucherWithTwoUsesIsSharedWithTwoFriendsOneUseEachAndThenLeavesTheWallet() {
        // Here a third account verifies the second contact's number and a fourth account becomes
        // the sharer, so both contacts are on the app; the field is then replaced with the fourth
        // account's two-use voucher.
        SessionManager.clearSession(SessionManager.INSTANCE);
        signUp("carl@example.com", "secret-12");
        verifyPhone("+447700900456");
        SessionManager.clearSession(SessionManager.INSTANCE);
        signUp("dee@example.com", "secret-12");
        voucher = vouchersNamed("Free sourdough loaf").get(0);

        // A voucher with two uses left offers one use on the sheet; after this share, the reloaded
        // copy has one use left.
        assertEquals("Share one use of Free sourdough loaf from Quay Bakery with a friend", shareWith("Bob Friend"));
        // Reloaded because the field still holds the copy from before the share, and share()
        // passes the field on.
        voucher = vouchersNamed("Free sourdough loaf").get(0);
        assertEquals(1, voucher.getRedemptionsLeft());
        // With one use left, the sheet's text drops the one-use wording, and after this share the
        // voucher is gone from the wallet.
        assertEquals("Share Free sourdough loaf from Quay Bakery with a friend", shareWith("Carl Other"));
        assertTrue(vouchersNamed("Free sourdough loaf").isEmpty());

        for (String friend : new String[]{"bob@example.com", "carl@example.com"}) {
            // login replaces the session with the recipient's; blockingFirst waits for it before
            // the wallet is read.
            new AccountRepository().login(friend, "secret-12", "device", null).blockingFirst();
            // beside their own two-use loaf, the one use given to them
            assertTrue(friend, vouchersNamed("Free sourdough loaf").stream().anyMatch(v -> v.getMaxRedemptions() == 1));
        }
    }

    @Test
    public void theShareSheetNamesTheVoucherAndTheRetailerItIsFrom() {
        // Uses setup's voucher and the contact who is not on the app; that row's button opens the
        // same tagged sheet as a friend's row does.
        ShareVoucherActivity screen = share();
        View others = screen.findViewById(R.id.share_voucher_friends_non_yoyo_rv);
        View carl = await(() -> shownWithText(others, "Carl Other"));
        View row = carl;
        while (row.findViewById(R.id.view_item_contact_button) == null) row = (View) row.getParent();

        row.findViewById(R.id.view_item_contact_button).performClick();

        ShareVoucherBottomSheet sheet = await(() -> (ShareVoucherBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("ShareBottomSheet"));
        // getView is checked first, so requireView is only called once the sheet's view exists.
        TextView description = await(() -> sheet.getView() == null ? null : (TextView) sheet.requireView().findViewById(R.id.bottom_sheet_share_description));
        assertEquals("Share £1 off your next order from Harbour Coffee with a friend", description.getText().toString());
    }
}
