/*
 * Denies both location permissions before signing up, opens the main activity on the places tab,
 * and works with the prompt the discover screen shows. The first test waits for the
 * LOCATION_PROMPT_DIALOG child fragment to have a view, taps its positive button, and checks that
 * the dialog is gone and that the app's details settings page was started for this package. The
 * second test waits for the prompt, recreates the activity as a rotation would, and checks that
 * the new activity's bottom navigation still has a view.
 */
package com.norrarex.norrarex.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;
import com.norrarex.norrarex.ui.fragments.LocationPromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The places tab's discover screen for a user who has not allowed location: the location prompt, and its button. */
@RunWith(RobolectricTestRunner.class)
public class LocationPromptTest extends BackendTestBase {
    @Test
    public void withoutLocationThePromptShowsAndItsButtonOpensTheAppsSettings() {
        // Denied before the activity starts, so the discover screen finds no location permission
        // on its first check.
        shadowOf((Application) context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signUp("nolocation@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        nav.onTabSelected(1, false);
        DiscoverFragment discover = tabContent(nav, DiscoverFragment.class);

        LocationPromptDialog prompt = (LocationPromptDialog) await(() -> {
            Fragment shown = discover.getChildFragmentManager().findFragmentByTag("LOCATION_PROMPT_DIALOG");
            // Waits for the dialog's view as well, because the button is looked up in it.
            return shown != null && shown.getView() != null ? shown : null;
        });
        prompt.requireView().findViewById(R.id.location_prompt_positive_button).performClick();
        // Idling runs the posted work on the main looper, including the dialog's removal and the
        // start of the settings screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(discover.getChildFragmentManager().findFragmentByTag("LOCATION_PROMPT_DIALOG"));
        // no rationale is due before the first request, so the app's own settings page opens
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app through a package URI built from the context's
        // package name.
        assertEquals(Uri.fromParts("package", context.getPackageName(), null), settings.getData());
    }

    @Test
    public void theScreenIsRecreatedWhileThePromptShows() {
        shadowOf((Application) context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signUp("recreated@example.com", "secret-12");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        BottomNavigationFragment nav = bottomNavigation(screen.get());
        nav.onTabSelected(1, false);
        DiscoverFragment discover = tabContent(nav, DiscoverFragment.class);
        // Only the prompt's presence is needed before the recreation.
        await(() -> discover.getChildFragmentManager().findFragmentByTag("LOCATION_PROMPT_DIALOG"));

        // a rotation: the system restores the screen's fragments, the prompt among them
        screen.recreate();

        // After recreate() the controller holds a new activity, and its navigation must have been
        // rebuilt with a view.
        assertNotNull(bottomNavigation(screen.get()).getView());
    }
}
