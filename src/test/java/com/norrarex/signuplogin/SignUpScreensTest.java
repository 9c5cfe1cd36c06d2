/*
 * Drives the sign-in choice, terms, log-in, sign-up, passcode and modal screens under Robolectric.
 * Most checks open a screen through an explicit intent with the extras its callers pass, assert
 * that it did not finish, and then look for its presenter or for a text it shows. Other tests
 * recreate the sign-in choice, tick the walkthrough's timer by hand, read the tracked events from
 * the analytics database, or accept both terms modes. Several tests sign up first, so the screens
 * they open have a session.
 */
package com.norrarex.signuplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.views.VerificationCodeView;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The sign-in and passcode screens open through the component with their callers' extras (a new user's way through them: WalkThroughTest). */
@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest extends BackendTestBase {
    /**
     * Depth-first search of the view tree that returns true as soon as any visible TextView's text
     * contains the given fragment, so a match inside a hidden view or only in a hint does not
     * count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Opens the screen through an explicit intent for its own class that carries the given extras,
     * and fails with the class's simple name if the screen finished itself while starting.
     */
    private Activity show(Class<? extends Activity> type, Intent extras) {
        Activity screen = open(type, new Intent(context, type).putExtras(extras));
        assertFalse(type.getSimpleName(), screen.isFinishing());
        return screen;
    }

    @Test
    public void theSignInChoiceShowsItsScreensOnceWhenRecreated() {
        // setup() takes the activity through create, start and resume; recreate() then destroys
        // and rebuilds it as a configuration change would, with its saved state restored.
        ActivityController<SigningActivity> choice = Robolectric.buildActivity(SigningActivity.class, new Intent(context, SigningActivity.class)).setup();
        choice.recreate();
        // Exactly one fragment per container: a screen that added its fragments again on recreate,
        // on top of the restored ones, would count two here.
        assertEquals(1, choice.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count());
        assertEquals(1, choice.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_walkthrough).count());
    }

    /** Both terms screens (changed terms, then sign-up's), ticked and accepted, close when their navigator finishes them. */
    @Test
    public void theTermsScreensCloseOnceAccepted() {
        // The terms screens are opened with a signed-up session in place.
        signUp("ann@example.com", "secret-12");
        // Mode 1 first, then mode 0; each pass builds its own activity and destroys it before the
        // next pass starts.
        for (int mode : new int[] {1, 0}) {
            ActivityController<TermsActivityV2> terms = Robolectric.buildActivity(TermsActivityV2.class,
                    new Intent(context, TermsActivityV2.class).putExtra("terms_mode", mode)).setup();
            settle();
            // The terms fragment sits directly in the window's content view, so its root view
            // holds both the checkbox and the accept button.
            View view = terms.get().getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
            ((CheckBox) view.findViewById(R.id.terms_yoyo_terms_checkbox).findViewById(R.id.checkbox)).setChecked(true);
            settle();
            view.findViewById(R.id.terms_button_accept).performClick();
            // Returns null while the screen is still open, so the wait lasts until accepting has
            // made the screen finish.
            await(() -> terms.get().isFinishing() ? true : null);
            // Takes the finished activity through the rest of its lifecycle, so the next mode
            // starts from a new one.
            terms.pause().stop().destroy();
        }
    }

    @Test
    public void theWalkthroughAdvancesOnePageATickAndWrapsAfterTheLast() {
        TestScheduler clock = new TestScheduler();
        // The test scheduler replaces the computation scheduler, so the walkthrough's timer moves
        // only when the clock below is advanced; the reset in finally gives later tests real
        // schedulers back.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            SigningActivity choice = open(SigningActivity.class, new Intent());
            ViewPager pager = choice.findViewById(R.id.fragments_walkthrough_pager);
            // pages is read from the adapter, so the expectation follows however many pages the
            // walkthrough has.
            int pages = pager.getAdapter().getCount();
            List<Integer> shown = new ArrayList<>();
            // pages + 1 ticks of three seconds each, with one reading after every tick: with four
            // pages the expected readings are 0, 1, 2, 3 and then 0 again, and the last one shows
            // the wrap.
            for (int tick = 0; tick <= pages; tick++) {
                clock.advanceTimeBy(3, TimeUnit.SECONDS);
                settle();
                shown.add(pager.getCurrentItem());
            }
            List<Integer> expected = new ArrayList<>();
            for (int page = 0; page < pages; page++) expected.add(page);
            expected.add(0);
            assertEquals(expected, shown);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void reachingTheWalkthroughsLastPageIsTrackedAsSlideshowCompleted() throws InterruptedException {
        SigningActivity choice = open(SigningActivity.class, new Intent());
        ViewPager pager = choice.findViewById(R.id.fragments_walkthrough_pager);
        // Jumps straight to the last page without waiting for the timer.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        StringBuilder events = new StringBuilder();
        // Polls up to 50 times, 100 ms apart (about five seconds), because the event reaches the
        // database some time after the page change; the loop stops as soon as the event name
        // appears.
        for (int i = 0; i < 50 && events.indexOf("Slideshow Completed") < 0; i++) {
            Thread.sleep(100);
            // Each pass rebuilds the text from scratch, so a failure message shows only the last
            // snapshot of the table.
            events.setLength(0);
            // Until the database file exists there is nothing to open, so the pass only waits.
            if (!context.getDatabasePath("mixpanel").exists()) continue;
            // Opened read-only and closed in finally after each pass, so the reading does not hold
            // the database open between passes.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
                while (rows.moveToNext()) events.append(rows.getString(0)).append('\n');
            } finally {
                db.close();
            }
        }
        // Matches the JSON form of the event name, and prints every stored event when it fails.
        assertTrue(events.toString(), events.indexOf("\"event\":\"Slideshow Completed\"") >= 0);
    }

    @Test
    public void theOtherSignInAndPasscodeScreensOpen() {
        // The session from this sign-up is what the manage-account modal below shows the email of.
        signUp("ann@example.com", "secret-12");
        // Screens that have a presenter are checked for it, as a sign that their set-up ran; the
        // screens without one are checked for a text they show.
        assertNotNull(((LoginActivity) show(LoginActivity.class, new Intent())).presenter);
        assertNotNull(((ResetPasswordActivity) show(ResetPasswordActivity.class, new Intent())).presenter);
        // The confirm-details screen is given a log-in token extra, as the log-in screen passes
        // one.
        assertNotNull(((ConfirmDetailsActivity) show(ConfirmDetailsActivity.class, new Intent().putExtra("facebook_extra_token", "token-1"))).presenter);
        assertNotNull(((SignUpActivity) show(SignUpActivity.class, new Intent())).presenter);
        assertTrue(shows(show(SignUpCompleteActivity.class, new Intent()).getWindow().getDecorView(), "Welcome to"));
        assertTrue(shows(show(TermsActivityV2.class, new Intent().putExtra("terms_mode", 1)).getWindow().getDecorView(), "Terms of use"));
        assertNotNull(((TermsActivity) show(TermsActivity.class, new Intent())).presenter);
        // The banner detail screen gets a retailer id, a banner item id as a long and the
        // verification-lock flag.
        assertNotNull(((DetailBannerScreenAlligatorActivity) show(DetailBannerScreenAlligatorActivity.class,
                new Intent().putExtra("extra_retailer_id", 1).putExtra("banner_items_extra", 1L).putExtra("verification_lock_extra", true))).presenter);
        // The order-ahead screen is only checked for not finishing on opening.
        show(OrderAheadActivity.class, new Intent().putExtra("retailer_id_extra", 1));
        assertNotNull(((EnterPassCodeActivity) show(EnterPassCodeActivity.class, new Intent().putExtra("fingerprint_authentication", false).putExtra("action", 1))).presenter);
        assertNotNull(((ManagePasscodeActivity) show(ManagePasscodeActivity.class, new Intent())).presenter);
        assertTrue(shows(show(YoyoLabsActivity.class, new Intent()).getWindow().getDecorView(), "Example Coffee challenges"));
        assertTrue(shows(show(ModalActivity.class, ModalActivity.Companion.createManageAccountIntent(context)).getWindow().getDecorView(), "ann@example.com"));
        // Every other kind of modal, built through the companion's factory methods with empty or
        // sample arguments, must end up holding exactly one fragment.
        for (Intent modal : new Intent[] {ModalActivity.Companion.createPromoCodeIntent(context, "", null), ModalActivity.Companion.createChangeEmailIntent(context),
                ModalActivity.Companion.createRetailerStampCardsIntent(context, 1), ModalActivity.Companion.createRetailerVouchersIntent(context, 1),
                ModalActivity.Companion.createRetailerOffersIntent(context, new java.util.ArrayList<>(), false),
                ModalActivity.Companion.createRetailerRewardsIntent(context, new java.util.ArrayList<>(), 0, "1")}) {
            assertEquals(1, ((FragmentActivity) show(ModalActivity.class, modal)).getSupportFragmentManager().getFragments().size());
        }
        // The entry screen is the exception: on the launcher action it finishes at once, so this
        // asserts finishing instead of using show's not-finishing check.
        assertTrue(open(EntryActivity.class, new Intent(Intent.ACTION_MAIN)).isFinishing());
    }
}
