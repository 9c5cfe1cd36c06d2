/*
 * Fills in and submits the confirm-details screen that carries a log-in token, then checks the
 * result against the test back end. The public confirmDetails helper types the names and the
 * email, picks a birth date through the date picker and keeps the email when asked, so other tests
 * can repeat the same steps. One test checks that a free-form date still lets the picker open; the
 * other checks that a taken email shows the app's message and registers nothing, while a new email
 * starts the next screen with a session and its token registered.
 */
package com.norrarex.signuplogin.confirmdetails;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.signuplogin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Facebook sign-up's confirm-details screen, opened as the log-in screen opens it for a new Facebook user. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDetailsTest extends BackendTestBase {
    /**
     * Builds and resumes the screen with the given token as its only extra, then fills it in and
     * submits it.
     */
    private ConfirmDetailsActivity confirm(String email, String facebookToken) {
        ConfirmDetailsActivity screen = Robolectric.buildActivity(ConfirmDetailsActivity.class,
                new Intent(context, ConfirmDetailsActivity.class).putExtra("facebook_extra_token", facebookToken)).setup().get();
        confirmDetails(screen, email);
        return screen;
    }

    /** Ann Lee, born 7 March 1990, with the given email typed and confirmed on the screen, keeping the address. */
    public static void confirmDetails(ConfirmDetailsActivity screen, String email) {
        ((TextView) screen.findViewById(R.id.confirm_details_first_name)).setText("Ann");
        ((TextView) screen.findViewById(R.id.confirm_details_surname)).setText("Lee");
        ((TextView) screen.findViewById(R.id.confirm_details_email_text)).setText(email);
        // A touch-down on the date field, not a click, brings up the date picker, which is then
        // the latest dialog.
        screen.findViewById(R.id.confirm_details_dob_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog dateOfBirth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 2 is March.
        dateOfBirth.updateDate(1990, 2, 7);
        dateOfBirth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        screen.findViewById(R.id.btn_confirm_details).performClick();
        // the domain check finds no mail server (an .invalid domain has none): the user keeps the address
        Dialog confirmEmail = await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // The date picker can still be the latest dialog, so only a showing alert that is not
            // a date picker counts as the email question.
            return shown instanceof AlertDialog && !(shown instanceof DatePickerDialog) && shown.isShowing() ? shown : null;
        });
        ((AlertDialog) confirmEmail).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void aDateOfBirthTypedInAnotherFormStillOpensThePicker() {
        ConfirmDetailsActivity screen = Robolectric.buildActivity(ConfirmDetailsActivity.class,
                new Intent(context, ConfirmDetailsActivity.class).putExtra("facebook_extra_token", "facebook-token-3")).setup().get();
        ((TextView) screen.findViewById(R.id.confirm_details_dob_text)).setText("7 March 1990");
        screen.findViewById(R.id.confirm_details_dob_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFacebookAccountIsRegisteredWithItsTokenAndATakenEmailIsShown() {
        // A normal sign-up takes the email first, and its session is cleared so the screen runs as
        // it would for someone logged out.
        signUp("taken@example.invalid", "secret-12");
        SessionManager.clearSession(SessionManager.INSTANCE);

        ConfirmDetailsActivity taken = confirm("taken@example.invalid", "facebook-token-1");
        assertNotNull(await(() -> shownWithText(taken.getWindow().getDecorView(), "An account with this email already exists")));
        // The refused attempt must leave no account tied to its token.
        assertFalse(new AccountRepository().isUserRegistered("facebook-token-1").blockingFirst());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;

        // The started-activity queue was emptied just above, so the intent awaited next can only
        // come from this confirmation.
        confirm("ann@example.invalid", "facebook-token-2");
        assertNotNull(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertTrue(SessionManager.hasSessionToken());
        assertTrue(new AccountRepository().isUserRegistered("facebook-token-2").blockingFirst());
    }
}
