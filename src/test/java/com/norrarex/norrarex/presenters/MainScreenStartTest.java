/*
 * Robolectric tests of a signed-in user's start: launch() runs the entry activity from a launcher
 * intent, takes the intent it started, checks that it targets MainActivity, builds that screen,
 * waits until the home feed's adapter holds items and then settles. Both tests call signUp from
 * BackendTestBase before launch. One test checks that nothing else starts MainActivity again; the
 * other presets the announcements opt-in count and looks for the modal.
 */
package com.norrarex.norrarex.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen of a signed-in user, started from the launcher: its home feed's retailer opens once and starts nothing. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest extends BackendTestBase {
    private MainActivity launch() {
        Robolectric.buildActivity(EntryActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // getNextStartedActivity takes the oldest recorded start off the queue, so the entry
        // activity's first start must be the main screen and later starts remain for the other
        // test to drain.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        HomeFeedFragment feed = tabContent(bottomNavigation(screen), HomeFeedFragment.class);
        // Items in the adapter mean the back end answered; settling afterwards lets the work the
        // feed triggers run, so any start it causes is recorded before a test inspects the queue.
        await(() -> feed.adapter.getItemCount() > 0 ? feed : null);
        settle();
        return screen;
    }

    /**
     * Depth first, a parent before its children, returning the first fragment with the tag or
     * null, so a fragment added to any nested child manager is found.
     */
    private static Fragment byTag(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            if (tag.equals(fragment.getTag())) return fragment;
            Fragment child = byTag(fragment.getChildFragmentManager(), tag);
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void theMainScreenStartsOnce() {
        signUp("once@example.com", "secret-12");
        launch();
        // Drains every remaining start until the queue returns null; any one that targets
        // MainActivity fails with that intent in the message.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals("started again: " + next, false, MainActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void theAnnouncementsOptInIsAskedWhenItsCountReachesTheLimit() {
        signUp("optin@example.com", "secret-12");
        SharedPreferenceService preferences = new SharedPreferenceService(context);
        preferences.putInt("announcements_opt_in_status", 3);
        MainActivity screen = launch();
        // Waits for both the fragment and its view, since requireView throws while the view is
        // null.
        Fragment asked = await(() -> {
            Fragment shown = byTag(screen.getSupportFragmentManager(), "MARKETING_OPT_IN_ANNOUNCEMENTS");
            return shown != null && shown.getView() != null ? shown : null;
        });
        View title = withText(asked.requireView(), context.getString(R.string.user_preference_modal_title));
        assertNotNull(title);
        // The default of -1 tells a missing key apart from the count being reset to 0.
        assertEquals(0, preferences.getInt("announcements_opt_in_status", -1));
    }
}
