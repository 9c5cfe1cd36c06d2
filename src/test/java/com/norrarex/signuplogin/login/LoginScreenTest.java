/*
 * Logs in through the log-in screen's own fields and button against the test back end, first with
 * a wrong password and then with the right one for an account made by signing up. The wrong
 * password must leave the screen open and store no session; the right one must finish the screen,
 * store a session and start another screen.
 */
package com.norrarex.signuplogin.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.signuplogin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in on the log-in screen, as the sign-in choice opens it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends BackendTestBase {
    /**
     * Each call builds a new screen, types both fields and presses the button; the answer arrives
     * later, so callers wait for it.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        ((TextView) screen.findViewById(R.id.login_email)).setText(email);
        ((TextView) screen.findViewById(R.id.login_password)).setText(password);
        screen.findViewById(R.id.login_button).performClick();
        return screen;
    }

    @Test
    public void aWrongPasswordShowsTheAppsMessageAndTheRightOneLogsIn() {
        signUp("ann@example.com", "secret-12");
        // The sign-up leaves a session behind, and clearing it makes the later session checks show
        // only what the log-in itself did.
        SessionManager.clearSession(SessionManager.INSTANCE);

        LoginActivity wrong = logIn("ann@example.com", "wrong-pass-1");
        // The assertion matches the whole message as the app shows it, prefix included.
        assertNotNull(await(() -> shownWithText(wrong.getWindow().getDecorView(), "An error occured: Incorrect email or password")));
        assertFalse(wrong.isFinishing());
        assertFalse(SessionManager.hasSessionToken());

        LoginActivity right = logIn("ann@example.com", "secret-12");
        await(() -> right.isFinishing() ? true : null);
        assertTrue(SessionManager.hasSessionToken());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
