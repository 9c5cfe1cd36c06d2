/*
 * Checks that a pending required term sends a signed-in user to the terms screen, and that an
 * expired session still leads to sign-in instead. The field keeps the application's own
 * AppUpdateListener, and the @Before method reinitialises SessionManager with it. The app
 * therefore reacts to the back end's refusal the way the started app does. openTheApp drains
 * started intents, builds the main screen, and awaits the first intent for TermsActivity or
 * SigningActivity.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.widget.CheckBox;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.repository.TermsRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.signuplogin.signing.SigningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The back end refuses service while a required term is pending: the app opens the terms screen over the current one. */
@RunWith(RobolectricTestRunner.class)
public class NewTermsTest extends BackendTestBase {
    // The started application's update listener, taken before the base's set-up replaces it.
    private final AppUpdateListener appListener = SessionManager.INSTANCE.getAppUpdateListener();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void asTheAppStartedIt() {
        // JUnit runs superclass @Before methods before this one, so this call comes last and puts
        // the app's listener back in place.
        SessionManager.initialize(context, KEYS, "Android/test", false, DefaultEnvironment.instance, appListener, false);
    }

    /** The main screen, as the launcher opens it for a signed-in user, and the terms or sign-in screen the app opens over it. */
    private Intent openTheApp() {
        while (shadowOf(app).getNextStartedActivity() != null) continue;
        Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        return await(() -> {
            // Intents for other screens are skipped, and the first one for the terms or sign-in
            // screen is returned; null lets await keep polling.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                String screen = next.getComponent().getClassName();
                if (screen.equals(TermsActivity.class.getName()) || screen.equals(SigningActivity.class.getName())) return next;
            }
            return null;
        });
    }

    @Test
    public void aRequiredPendingTermOpensTheTermsScreenWhereItIsAcceptedOnceTicked() throws Exception {
        // Restarts the back end with its first seeded term marked required, before the user signs
        // up.
        restartBackend(seed -> seed.getAsJsonArray("terms").get(0).getAsJsonObject().addProperty("required", true));
        signUp("ann@example.com", "secret-12");
        Intent prompt = openTheApp();
        assertEquals(TermsActivity.class.getName(), prompt.getComponent().getClassName());

        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, prompt).setup().get();
        settle();
        // Html.fromHtml strips the link markup, so the expected text is the one actually
        // displayed.
        String asked = Html.fromHtml(terms.getString(R.string.activity_terms_description_links)).toString();
        assertNotNull(shownWithText(terms.getWindow().getDecorView(), asked));
        // Accept stays disabled until the checkbox is ticked.
        assertFalse("Accept before the tick", terms.findViewById(R.id.activity_terms_button).isEnabled());
        ((CheckBox) terms.findViewById(R.id.activity_terms_check_box)).setChecked(true);
        terms.findViewById(R.id.activity_terms_button).performClick();
        // await gets null until the screen is finishing, and then true.
        await(() -> terms.isFinishing() ? true : null);
        // The back end must record the term as accepted, and the session token must survive.
        assertEquals("accepted", new TermsRepository().getTerms().blockingFirst().getState());
        assertTrue(SessionManager.hasSessionToken());
    }

    @Test
    public void anExpiredSessionStillSignsOutInsteadOfAskingForTerms() throws Exception {
        signUp("ann@example.com", "secret-12");
        // Here a back-end restart ends the session. The app must route to sign-in and clear the
        // token, rather than asking for terms.
        restartBackend(seed -> { });
        assertEquals(SigningActivity.class.getName(), openTheApp().getComponent().getClassName());
        assertFalse(SessionManager.hasSessionToken());
    }
}
