/*
 * Signs a fresh user up, opens the main screen and waits until the home banner's rating bar is
 * laid out. It then taps stars with synthetic touch events and checks the feedback sheet the tap
 * opens: rating, title, outlet, and complaint or compliment choices. With the push extra set, the
 * sheet opens on the activity's fragment manager under a different tag; submitting there closes it
 * and hides the banner. All waiting goes through the base class's await polling, which keeps
 * retrying while a lambda returns null.
 */
package com.norrarex.norrarex.feedback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.repository.UserFeedbackRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home banner's feedback prompt: the stars the user taps open the feedback sheet, which offers complaints below the top rating. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackBannerTest extends BackendTestBase {
    /**
     * Ratings 1 to 5 supply the title shown for each star (2 gives Poor, 4 Good, 5 Great). The
     * single choice is listed for a low rating, and the single compliment for the top one.
     */
    private static final String PROMPT = "[{\"id\":6,\"feedback\":{\"id\":76,\"name\":\"How was your coffee?\",\"type\":\"stars\","
            + "\"ratings\":[{\"n\":1,\"name\":\"Bad\"},{\"n\":2,\"name\":\"Poor\"},{\"n\":3,\"name\":\"OK\"},{\"n\":4,\"name\":\"Good\"},{\"n\":5,\"name\":\"Great\"}],"
            + "\"choices\":[{\"id\":2,\"name\":\"Slow service\"}],\"compliments\":[{\"id\":3,\"name\":\"Friendly staff\"}]},\"transaction\":{\"id\":96,"
            + "\"retailerName\":\"Harbour Coffee\",\"outletName\":\"Quay\",\"amount\":3.4,\"currency\":\"GBP\",\"transactedAt\":\"2024-05-01T10:00:00Z\"}}]";

    /**
     * Set by bannerStars and read by sheet() and the push test, so bannerStars must run first in
     * every test.
     */
    private BottomNavigationFragment nav;
    private MainActivity main;

    @Before
    public void seedAPrompt() throws Exception {
        restartBackend(data -> data.add("feedback", JsonParser.parseString(PROMPT)));
    }

    /** A finger's tap on the given star of a rating bar. */
    private static void tapStar(RatingBar bar, int star) {
        // Subtracts padding and splits the usable width into getNumStars slices, then aims at star
        // - 0.1, which is 90% of the way across the chosen slice. With 5 stars, no padding and 500
        // px, star 4 gives 500 × 3.9 / 5 = 390, inside the fourth slice (300 to 400).
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.1f) / bar.getNumStars();
        // Down and up share one down time and differ by 50 ms, so the bar receives them as a
        // single tap.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** The home banner's stars once the back end's prompt shows on the main screen (opened by the feedback push, or not). */
    private RatingBar bannerStars(boolean fromPush) {
        // The nanoTime suffix makes each sign-up's email unique, so it is a new user.
        signUp("banner-" + System.nanoTime() + "@example.com", "secret-12");
        main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("user_feedback", fromPush)).setup().get();
        nav = bottomNavigation(main);
        return await(() -> {
            // The navigation fragment may have no view yet, so null results keep the poll going
            // instead of throwing.
            View banner = nav.getView() == null ? null : nav.requireView().findViewById(R.id.user_feedback_prompt);
            RatingBar stars = banner == null ? null : banner.findViewById(R.id.user_feedback_home_rating);
            // A width above zero means layout has run. tapStar computes its x from the width, so
            // tapping earlier would aim from a zero width.
            return banner != null && banner.isShown() && stars.getWidth() > 0 ? stars : null;
        });
    }

    /** The feedback sheet, shown on the bottom navigation, once its choices are up. */
    private View sheet() {
        return await(() -> {
            // Looks on the navigation fragment's child manager under "modal_dialog". The push path
            // instead puts the sheet on the activity's manager under YOYO_MODAL_DIALOG.
            UserFeedbackDialog dialog = (UserFeedbackDialog) nav.getChildFragmentManager().findFragmentByTag("modal_dialog");
            View view = dialog == null ? null : dialog.getView();
            // The choice layout becomes visible only after a rating is picked, so its visibility
            // marks the sheet as ready.
            return view != null && view.findViewById(R.id.user_feedback_choice_layout).getVisibility() == View.VISIBLE ? view : null;
        });
    }

    private static String text(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void starsTappedOnTheBannerOpenTheSheetWithThatRatingAndSubmittingAnswersThePrompt() {
        tapStar(bannerStars(false), 4);

        View sheet = sheet();
        assertEquals(4, (int) ((RatingBar) sheet.findViewById(R.id.user_feedback_rating_bar)).getRating());
        assertEquals("Good", text(sheet, R.id.user_feedback_rating_title));
        assertEquals("Quay", text(sheet, R.id.user_feedback_outlet_name));
        // The prompt is still on the back end while the sheet is open; only submitting removes it.
        assertEquals(1, new UserFeedbackRepository().getUserFeedback().blockingFirst().size());
        sheet.findViewById(R.id.user_feedback_submit).performClick();
        // The lambda returns null while the back end still holds the prompt, so await keeps
        // polling until the prompt is gone.
        assertTrue(await(() -> new UserFeedbackRepository().getUserFeedback().blockingFirst().isEmpty() ? true : null));
        // the sheet closes
        await(() -> nav.getChildFragmentManager().findFragmentByTag("modal_dialog") == null ? true : null);
    }

    @Test
    public void aPromptAnsweredOnTheFeedbackPushsSheetClosesItAndLeavesTheHomeBanner() {
        // True sets the user_feedback extra, so the main screen opens the sheet itself. The banner
        // is fetched now so it can be checked as hidden at the end.
        bannerStars(true);
        View banner = nav.requireView().findViewById(R.id.user_feedback_prompt);
        View sheet = await(() -> {
            UserFeedbackDialog dialog = (UserFeedbackDialog) main.getSupportFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
            RatingBar stars = dialog == null || dialog.getView() == null ? null : dialog.requireView().findViewById(R.id.user_feedback_rating_bar);
            return stars != null && stars.isShown() && stars.getWidth() > 0 ? dialog.requireView() : null;
        });
        // A rating is picked first; the submit button is awaited only after the tap.
        tapStar(sheet.findViewById(R.id.user_feedback_rating_bar), 5);
        await(() -> sheet.findViewById(R.id.user_feedback_submit).isShown() ? true : null);
        sheet.findViewById(R.id.user_feedback_submit).performClick();

        await(() -> main.getSupportFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG") == null ? true : null);
        assertTrue(new UserFeedbackRepository().getUserFeedback().blockingFirst().isEmpty());
        // The banner view found before submitting is no longer shown once the prompt has been
        // answered.
        assertFalse(banner.isShown());
    }

    @Test
    public void aLowRatingOffersTheComplaintsAndTheTopRatingTheCompliments() {
        tapStar(bannerStars(false), 2);

        View sheet = sheet();
        assertEquals("Poor", text(sheet, R.id.user_feedback_rating_title));
        // At rating 2 the sheet's heading is the complaint string, and the prompt's choices are
        // listed.
        assertEquals(context.getString(R.string.user_feedback_complaint), text(sheet, R.id.user_feedback_compliment));
        RecyclerView choices = sheet.findViewById(R.id.user_feedback_choices_rv);
        assertNotNull(await(() -> shownWithText(choices, "Slow service")));

        // Changing to 5 on the sheet's own bar switches the heading and the list to the
        // compliments. The list is polled because it may update after the title does.
        tapStar(sheet.findViewById(R.id.user_feedback_rating_bar), 5);
        assertEquals("Great", text(sheet, R.id.user_feedback_rating_title));
        assertNotNull(await(() -> context.getString(R.string.user_feedback_compliment).equals(text(sheet, R.id.user_feedback_compliment))
                ? shownWithText(choices, "Friendly staff") : null));
    }
}
