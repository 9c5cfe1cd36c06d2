/*
 * Checks how the app answers a back end whose appUpdate data names a version above the running
 * app's. A recommendedVersion of 99.0 brings up a dismissible prompt at log-in, while a
 * minimumVersion of 99.0 starts UpdateAppActivity instead. Each scenario rewrites the seeded data
 * with restartBackend, signs the user up, clears the session and then drives LoginActivity or
 * VerificationPhoneActivity through their views. The fields capture the update listener and
 * Retrofit client the application installed, and the @Before method puts them back so the version
 * checks run with the app's own wiring.
 */
package com.norrarex.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.signuplogin.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** An app older than the back end's versions (appUpdate in its data) is asked to update (soft) or made to (hard). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends BackendTestBase {
    /**
     * The update prompt's title, looked for both in the log-in dialog and on UpdateAppActivity.
     */
    private static final String TITLE = "A new version is ready";
    // The library as the started application set it up, with its update listener and its client header (the app's
    // version), taken before the base's set-up replaces them.
    private final AppUpdateListener appListener = SessionManager.INSTANCE.getAppUpdateListener();
    private final Retrofit appClient = ApiClient.retrofit;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void asTheAppStartedIt() {
        // JUnit runs superclass @Before methods before this one, so these restored values are the
        // ones in force when each test starts.
        SessionManager.initialize(context, KEYS, "", false, DefaultEnvironment.instance, appListener, false);
        ApiClient.retrofit = appClient;
    }

    /** Types the user's details on the log-in screen and presses log in. */
    private static void logIn(LoginActivity login) {
        ((TextView) login.findViewById(R.id.login_email)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.login_password)).setText("secret-12");
        // Each press sends a fresh log-in, which lets tests log in again on the same screen.
        login.findViewById(R.id.login_button).performClick();
    }

    private static Fragment updatePrompt(LoginActivity login) {
        return await(() -> {
            // The prompt is the UpdateAppDialogFragment under this tag; null is returned until it
            // has a view, so await keeps waiting.
            Fragment dialog = login.getSupportFragmentManager().findFragmentByTag("modal_dialog_app_update");
            return dialog instanceof UpdateAppDialogFragment && dialog.getView() != null ? dialog : null;
        });
    }

    @Test
    public void afterNotNowOnASoftUpdateTheUserLogsInWhileAHardOneKeepsRefusing() throws Exception {
        // Soft update: only recommendedVersion is raised, so the app is asked but not forced.
        restartBackend(seed -> seed.getAsJsonObject("appUpdate").addProperty("recommendedVersion", "99.0"));
        signUp("ann@example.com", "secret-12");
        SessionManager.clearSession(SessionManager.INSTANCE);
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        logIn(login);
        // The secondary button dismisses the prompt, and the attempt it interrupted ends with no
        // session token.
        updatePrompt(login).requireView().findViewById(R.id.update_dialog_secondary_button).performClick();
        settle();
        assertFalse(SessionManager.hasSessionToken());

        // A second attempt gets through once the prompt has been dismissed: a token appears and
        // the log-in screen finishes.
        logIn(login);
        await(() -> SessionManager.hasSessionToken() ? true : null);
        assertTrue(login.isFinishing());

        // Hard update: minimumVersion is raised instead, and the user is signed up again on the
        // restarted back end.
        restartBackend(seed -> seed.getAsJsonObject("appUpdate").addProperty("minimumVersion", "99.0"));
        signUp("ann@example.com", "secret-12");
        SessionManager.clearSession(SessionManager.INSTANCE);
        LoginActivity again = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        while (shadowOf(app).getNextStartedActivity() != null) continue;
        // The while loop above drains every intent started so far, so each pass reads only what
        // its own log-in started. Two passes show the refusal repeats and no token is ever set.
        for (int i = 0; i < 2; i++) {
            logIn(again);
            assertEquals(UpdateAppActivity.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
            assertFalse(SessionManager.hasSessionToken());
        }
    }

    @Test
    public void anOldAppIsAskedToUpdateAtLogInAndMadeToAtThePhoneScreen() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("appUpdate").addProperty("recommendedVersion", "99.0"));
        signUp("ann@example.com", "secret-12");
        SessionManager.clearSession(SessionManager.INSTANCE);
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        logIn(login);
        // Under a soft update the prompt shows at log-in with its title and store text, and no
        // session token is set while it is up.
        View prompt = updatePrompt(login).requireView();
        assertNotNull(withText(prompt, TITLE));
        assertNotNull(withText(prompt, "Update the app from the store to get the latest version."));
        assertFalse(SessionManager.hasSessionToken());

        restartBackend(seed -> seed.getAsJsonObject("appUpdate").addProperty("minimumVersion", "99.0"));
        signUp("ann@example.com", "secret-12");
        // After the hard-update restart, asking for a code on the phone screen is enough to start
        // UpdateAppActivity; earlier intents are drained first so the awaited one is this.
        Activity phone = open(VerificationPhoneActivity.class, new Intent(context, VerificationPhoneActivity.class));
        ((TextView) phone.findViewById(R.id.verification_phone_number_text)).setText("7700900123");
        while (shadowOf(app).getNextStartedActivity() != null) continue;
        phone.findViewById(R.id.verification_send_code_button).performClick();
        Intent update = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(UpdateAppActivity.class.getName(), update.getComponent().getClassName());
        // Opening the started intent shows the same title as the log-in prompt.
        assertNotNull(shownWithText(open(UpdateAppActivity.class, update).getWindow().getDecorView(), TITLE));
    }
}
