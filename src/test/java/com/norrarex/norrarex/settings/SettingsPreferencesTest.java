/*
 * Drives the settings tab of a real MainActivity under Robolectric, against the back end of
 * BackendTestBase, after signing up a user with a distinct email per case. Most cases open the tab
 * through settingsList, find a preference by its string-resource key, click it, and check the
 * intent, screen or state that results. Rate us starts an ACTION_VIEW market intent for the app's
 * package. Notifications opens ModalActivity with UserPreferencesFragment listing the back end's
 * groups. Sign out asks for confirmation, ends the session, starts SigningActivity and finishes
 * MainActivity. One case uses PreferenceAdapter alone and rebinds a row, then checks the
 * disabled-preference set in shared preferences.
 */
package com.norrarex.norrarex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings2.SettingsFragment2;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.userpreferences.ui.PreferenceAdapter;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The settings tab's entries: sign out (confirmed, it ends the session and opens sign-in), rate us (the store page) and notifications (the user's preferences). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPreferencesTest extends BackendTestBase {
    /**
     * Kept in a field so the sign-out case can read the intents this activity started and check
     * that it is finishing.
     */
    private MainActivity main;

    /** The settings list of the main screen's settings tab, for a signed-in user. */
    private SettingsFragment2 settingsList(String email) {
        // Signs up first so MainActivity starts with a logged-in session.
        signUp(email, "secret-12");
        main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        // Selects the tab at index 4, which this helper expects to host the settings fragments.
        nav.onTabSelected(4, false);
        // Polls until the tab content in retailer_content has a view and its nested
        // settings_content fragment is a SettingsFragment2 with a view; a null result means not
        // ready yet.
        return await(() -> {
            Fragment settings = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            if (settings == null || settings.getView() == null) return null;
            Fragment inner = settings.getChildFragmentManager().findFragmentById(R.id.settings_content);
            return inner instanceof SettingsFragment2 && inner.getView() != null ? (SettingsFragment2) inner : null;
        });
    }

    @Test
    public void rateUsOpensTheAppsStorePage() {
        SettingsFragment2 list = settingsList("settings-rate@example.com");
        // Preferences are keyed by these string resources, so a renamed key string loses the
        // lookup and the click.
        Preference rateUs = list.findPreference(context.getString(R.string.settings_action_action_rate_us));
        assertTrue(rateUs.isVisible());
        rateUs.performClick();

        // Robolectric records started activities rather than launching them, so the intent is read
        // back from the application's shadow.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data URI uses the market scheme with the app's own package name as the id.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }

    @Test
    public void notificationsOpensTheUsersPreferencesFromTheBackEnd() {
        SettingsFragment2 list = settingsList("settings-notify@example.com");
        Preference notifications = list.findPreference(context.getString(R.string.settings_action_action_notification));
        assertTrue(notifications.isVisible());
        notifications.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // The recorded intent is replayed into a real ModalActivity so the screen it opens can be
        // inspected.
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, next).setup().get();
        Fragment shown = await(() -> {
            Fragment screen = modal.getSupportFragmentManager().findFragmentById(R.id.modal_fragment_container);
            return screen instanceof UserPreferencesFragment && screen.getView() != null ? screen : null;
        });
        // the back end's one group of preferences is listed
        RecyclerView groups = shown.requireView().findViewById(R.id.user_preferences_group_rv);
        // Polls until the adapter has items, because the preferences arrive asynchronously from
        // the back end; the seeded back end holds exactly one group.
        assertEquals(1, (int) await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0 ? groups.getAdapter().getItemCount() : null));
    }

    @Test
    public void aRecycledPreferenceRowLeavesThePreferenceItShowedBeforeAsItWas() {
        // Two preferences, id 1 switched on and id 2 switched off, sharing one type.
        PreferenceAdapter preferences = new PreferenceAdapter(Arrays.asList(
                new UserPreference(1, "Offers", true, "email"), new UserPreference(2, "News", false, "email")));
        RecyclerView.ViewHolder row = preferences.onCreateViewHolder(new FrameLayout(context), 0);
        // Binding position 0 first gives the row the state of preference 1 before it is rebound.
        preferences.onBindViewHolder(row, 0);
        // the row is reused for the second preference, which is off
        preferences.onBindViewHolder(row, 1);
        // Id 1 must not land in the disabled set: rebinding the row to the off preference may not
        // be read as switching preference 1 off.
        assertFalse(new SharedPreferenceService(context).getStringSet("yoyo_disable_preference").contains("1"));
    }

    @Test
    public void signingOutFromSettingsEndsTheSessionAndOpensSignIn() {
        SettingsFragment2 list = settingsList("settings-out@example.com");
        assertTrue(new SessionStoreImpl(context).isLoggedIn());
        Preference logout = list.findPreference(context.getString(R.string.settings_action_action_logout));
        assertNotNull(logout);
        logout.performClick();

        // Clicking sign out shows a confirmation dialog instead of signing out at once; its
        // positive button carries the logout label.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.home_logout_button_text), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the work queued by the click runs before the session and
        // intent checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new SessionStoreImpl(context).isLoggedIn());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        // Compares only the simple class name, stripping everything up to the last dot.
        assertEquals("SigningActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(main.isFinishing());
    }
}
