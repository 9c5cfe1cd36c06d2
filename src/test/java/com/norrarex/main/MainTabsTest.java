/*
 * Signs a user up, starts MainActivity and drives its bottom navigation fragment by tab position.
 * Each step waits until the content container holds a fragment with the expected class name and a
 * created view. One test recreates the activity and looks the navigation up again before calling
 * the feedback-dismissed callback on it. Another checks that the settings tab's badge layout stays
 * hidden for a new user.
 */
package com.norrarex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's tabs for a signed-in user: each shows its fragment, injected by the component. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends BackendTestBase {
    /**
     * The swap after onTabSelected is not immediate, so await keeps polling until the lambda
     * returns non-null; requiring a view means the fragment has been created, not merely added.
     */
    private static Fragment tab(BottomNavigationFragment nav, int position, String shown) {
        nav.onTabSelected(position, false);
        return await(() -> {
            Fragment content = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            return content != null && content.getClass().getSimpleName().equals(shown) && content.getView() != null ? content : null;
        });
    }

    @Test
    public void theActivitySettingsAndPlacesTabsShowTheirScreens() {
        signUp("tabs@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);

        // Positions 3, 4 and 1 hold the activity, settings and discover screens.
        assertNotNull(tab(nav, 3, "MyActivityFragment"));
        assertNotNull(tab(nav, 4, "SettingsFragment"));
        // places: the discover screen (its Google map needs Play services and stays blank here)
        assertNotNull(tab(nav, 1, "DiscoverFragment"));
    }

    @Test
    public void afterTheScreenIsRecreatedAnsweredFeedbackIsClosedOnTheShownNavigation() {
        signUp("recreated@example.com", "secret-12");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        bottomNavigation(controller.get());
        // recreate destroys and rebuilds the activity, so controller.get() now returns the new
        // instance, whose navigation must be found again.
        controller.recreate();
        MainActivity main = controller.get();
        assertNotNull(bottomNavigation(main));

        // The test passes if this call does not throw on the recreated navigation.
        main.onFeedbackDismissed();
    }

    @Test
    public void aUserWithNoSupportTicketsSeesNoTicketUpdateOnTheSettingsTab() {
        signUp("tabs-badge@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        Fragment settings = tab(bottomNavigation(main), 4, "SettingsFragment");

        // A user with no support tickets has nothing to show, so the badge layout is GONE.
        assertEquals(View.GONE, settings.requireView().findViewById(R.id.badge_message_layout).getVisibility());
    }
}
