/*
 * Drives the passcode screens through Robolectric against the test back end. A helper signs a user
 * up and sets 1357 on the set-passcode screen, and each test then walks one flow from there. The
 * first test goes from the manage-passcode screen to the enter-passcode screen, tries a wrong and
 * then the right current code, and sets 2468 on the screen that follows; PassCodeManager then
 * confirms which code is stored. The second opens the enter-passcode screen with action 1, enters
 * three wrong codes, and checks the locked message and the forgot-passcode link. Started-activity
 * intents queue on the application's shadow, so the flows drain them before checking what starts
 * next.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.helpers.PassCodeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the passcode from the manage-passcode screen: the current code, then the new one; the app's lock once three wrong codes lock it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasscodeTest extends BackendTestBase {
    /**
     * The four digit fields in entry order; enter writes the i-th character of the code into
     * DIGITS[i].
     */
    private static final int[] DIGITS = {R.id.etPassCode1, R.id.etPassCode2, R.id.etPassCode3, R.id.etPassCode4};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Types one character per field and then settles. A code shorter than four characters throws
     * from substring: for "135", the call at i = 3 asks for characters 3 to 4 of a three-character
     * string.
     */
    private static void enter(Activity screen, String code) {
        for (int i = 0; i < 4; i++) ((TextView) screen.findViewById(DIGITS[i])).setText(code.substring(i, i + 1));
        settle();
    }

    /** A new user who set the passcode 1357 on the set-passcode screen, entered and confirmed. */
    private void signUpWithPasscode1357(String email) {
        signUp(email, "secret-12");
        // The set screen takes the code twice on the same activity: the first entry is the new
        // code and the second confirms it.
        Activity set = open(SetPassCodeActivity.class, new Intent(context, SetPassCodeActivity.class).putExtra("action", "set"));
        enter(set, "1357");
        // This is the confirming entry. The loop after it drains the intents the set screen
        // started, so the tests' later next-activity checks see only what they trigger themselves.
        enter(set, "1357");
        while (shadowOf(app).getNextStartedActivity() != null) continue;
    }

    @Test
    public void theRightCurrentCodeOpensTheNewCodeScreenAndAWrongOneDoesNot() {
        signUpWithPasscode1357("ann@example.com");

        // Tapping the passcode row starts the enter-passcode screen, which the next line takes up
        // as the current-code screen.
        open(ManagePasscodeActivity.class, new Intent(context, ManagePasscodeActivity.class)).findViewById(R.id.tvPassCode).performClick();
        EnterPassCodeActivity current = follow(EnterPassCodeActivity.class);
        // A wrong code keeps the user here: the incorrect message shows and nothing starts, as the
        // null next-activity check proves.
        enter(current, "0000");
        assertNotNull(shownWithText(current.getWindow().getDecorView(), current.getString(R.string.enter_passcode_incorrect_text)));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The right code, 1357, starts the set-passcode screen with its reset text and finishes
        // this one.
        enter(current, "1357");
        SetPassCodeActivity change = follow(SetPassCodeActivity.class);
        assertTrue(current.isFinishing());
        assertNotNull(shownWithText(change.getWindow().getDecorView(), change.getString(R.string.set_passcode_reset_text)));
        // 2468 is entered and then confirmed; afterwards 1357 no longer verifies and 2468 does.
        enter(change, "2468");
        enter(change, "2468");
        assertFalse(new PassCodeManager(context).verifyPassCode("1357"));
        assertTrue(new PassCodeManager(context).verifyPassCode("2468"));
    }

    @Test
    public void aLockedOutUserSeesWhyAndForgotYourPasscodeLeadsToThePasswordScreen() {
        signUpWithPasscode1357("locked@example.com");

        // the app's lock (action 1): three wrong codes lock the passcode
        EnterPassCodeActivity lock = open(EnterPassCodeActivity.class, new Intent(context, EnterPassCodeActivity.class).putExtra("action", 1));
        // Three entries of 0000 reach the lock. The message must be laid out with a height above
        // zero, not merely be present in the view tree.
        for (int i = 0; i < 3; i++) enter(lock, "0000");
        View message = shownWithText(lock.getWindow().getDecorView(), lock.getString(R.string.enter_passcode_locked_text));
        assertNotNull(message);
        assertTrue(message.getHeight() > 0);
        while (shadowOf(app).getNextStartedActivity() != null) continue;

        // The forgot link must be shown and have height; the failure message reports that height.
        // Clicking it must start the password screen.
        View forgot = lock.findViewById(R.id.tvForgotPassCode);
        assertTrue("Forgot your passcode? " + forgot.getHeight() + " px high", forgot.isShown() && forgot.getHeight() > 0);
        forgot.performClick();
        follow(PasswordActivity.class);
    }
}
