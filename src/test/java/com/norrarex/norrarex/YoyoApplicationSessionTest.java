/*
 * Runs against the application Robolectric starts from the manifest, because no @Config
 * application is given. Each test signs up through BackendTestBase to get a session token. It then
 * calls the AppUpdateListener that the application registered with SessionManager, the way the
 * library would. The tests check which screen the application opens, and that the token is gone
 * afterwards.
 */
package com.norrarex.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.norrarex.verification.VerificationFailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's sign-out and blocked-user reports as the started application (its component) answers them. */
@RunWith(RobolectricTestRunner.class)
public class YoyoApplicationSessionTest extends BackendTestBase {

    /** The listener the started application handed to the library (taken before the base's set-up replaces it). */
    private final AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();

    @Test
    public void aBlockedUserIsSignedOutToTheBlockedScreen() {
        // Sign-up creates a session token for the sign-out paths to remove.
        signUp("blocked@example.com", "secret-12");
        // This precondition keeps the later assertFalse from passing when no session ever existed.
        assertTrue(SessionManager.hasSessionToken());
        listener.onUserBlocked();
        // The blocked screen is started from the application context, so it is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerificationFailActivity.class.getName(), next.getComponent().getClassName());
        // Nothing is idled before this check, so the token must already be cleared when
        // onUserBlocked returns.
        assertFalse(SessionManager.hasSessionToken());
    }

    @Test
    public void repeatedSignOutRequestsOpenTheSignInScreenOnce() throws InterruptedException {
        signUp("out@example.com", "secret-12");
        // The sign-in screen is expected to start from a resumed app screen, and later reads use
        // this activity's shadow.
        YoyoApplicationTest.Host screen = Robolectric.buildActivity(YoyoApplicationTest.Host.class).setup().get();
        listener.onSignOutRequired();
        // This is a second request in a row, and the test expects the two requests to produce a
        // single sign-in start.
        listener.onSignOutRequired();
        // The sign-out work runs asynchronously. The loop allows it about three seconds (30 × 100
        // ms) and idles the main looper after each sleep so that posted results run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SigningActivity.class.getName(), next.getComponent().getClassName());
        // A second poll returning null shows that the duplicate request started nothing more.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(SessionManager.hasSessionToken());
    }
}
