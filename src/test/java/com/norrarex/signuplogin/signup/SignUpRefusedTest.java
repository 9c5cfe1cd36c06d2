/*
 * Fills in the sign-up form with a birth date a given number of years back and sends it to a back
 * end restarted with a higher minimum user age. The register helper types the names, email and
 * password, picks the date through the picker and keeps the email when asked, then returns the
 * form so the test can look into its fragments. A too-young applicant must get the signed-up
 * dialog without a session, and the dialog's button must start the log-in screen with the email
 * passed on. An applicant old enough then signs up, gets a session and is sent to the terms
 * screen.
 */
package com.norrarex.signuplogin.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Signing up on the sign-up form when the back end refuses the date of birth (younger than its minimum user age). */
@RunWith(RobolectricTestRunner.class)
public class SignUpRefusedTest extends BackendTestBase {
    /**
     * The application whose shadow records the activities that the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The sign-up form, as the sign-up choice opens it, filled in for someone of the given age and sent. */
    private SignUpActivityV2 register(String email, int yearsOld) {
        SignUpActivityV2 form = Robolectric.buildActivity(SignUpActivityV2.class, new Intent(context, SignUpActivityV2.class)).setup().get();
        ((TextView) form.findViewById(R.id.sign_up_first_name)).setText("Kim");
        ((TextView) form.findViewById(R.id.sign_up_surname)).setText("Lee");
        ((TextView) form.findViewById(R.id.signup_email_text)).setText(email);
        ((TextView) form.findViewById(R.id.sign_up_password)).setText("secret-12");
        // A touch-down on the date field opens the picker, which then becomes the latest dialog.
        form.findViewById(R.id.sign_up_dob_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Calendar born = Calendar.getInstance();
        // Today minus the given years: for 17 the date falls exactly 17 years back, one year short
        // of the minimum of 18 set below.
        born.add(Calendar.YEAR, -yearsOld);
        DatePickerDialog dateOfBirth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based like DatePickerDialog's, so the month passes across
        // unchanged.
        dateOfBirth.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        dateOfBirth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.btn_register).performClick();
        // the domain check finds no mail server (an .invalid domain has none): the user keeps the address
        Dialog confirmEmail = await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown instanceof AlertDialog && !(shown instanceof DatePickerDialog) && shown.isShowing() ? shown : null;
        });
        ((AlertDialog) confirmEmail).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return form;
    }

    @Test
    public void aChildsDateOfBirthIsRefusedInTheSignedUpDialogAndAnAdultSignsUp() throws Exception {
        // the back end's minimum age is above the one the app has (16, until it loads the back end's)
        restartBackend(seed -> seed.getAsJsonObject("appDetails").addProperty("minimumUserAge", 18));
        SignUpActivityV2 child = register("kim@example.invalid", 17);
        // The dialog is a fragment under a fixed tag; this returns null until the fragment is
        // there and has its view, so the wait covers the round trip to the back end.
        View refused = await(() -> {
            Fragment dialog = child.getSupportFragmentManager().findFragmentByTag("modal_signed_up_dialog");
            return dialog instanceof SignedUpDialog ? dialog.getView() : null;
        });
        assertNotNull(withText(refused, child.getString(R.string.signed_up_dialog_title)));
        assertNotNull(withText(refused, child.getString(R.string.signed_up_dialog_message)));
        // A refused sign-up must not have logged anyone in.
        assertFalse(SessionManager.hasSessionToken());
        refused.findViewById(R.id.signed_up_dialog_primary_button).performClick();
        // The next started intent must be for the log-in screen, and it must carry the refused
        // email.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("kim@example.invalid", login.getStringExtra("login_extra_email"));

        // The same email again, now with a birth date 20 years back, which is above the minimum of
        // 18.
        register("kim@example.invalid", 20);
        // Once the sign-up is accepted, the terms screen starts next and a session is stored.
        assertEquals(TermsActivityV2.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
        assertTrue(SessionManager.hasSessionToken());
    }
}
