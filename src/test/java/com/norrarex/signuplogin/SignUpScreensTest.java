package com.norrarex.signuplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.views.VerificationCodeView;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A new user's way from the signing screen to the main screen through the real screens; the other sign-in and passcode screens open. */
@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest extends BackendTestBase {
    /** Lets the main looper run what the screen posted, and the back end's answers come in. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The screen the last one started, opened with the intent it was given. */
    private static Activity follow(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started; expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserSignsUpAndReachesTheMainScreen() {
        SigningActivity signing = open(SigningActivity.class, new Intent());
        signing.findViewById(R.id.entry_register_button).performClick();

        Activity choose = follow(SignUpChooseActivity.class);
        choose.findViewById(R.id.signup_choose_regular_layout).performClick();
        choose.findViewById(R.id.signup_choose_button).performClick();

        Activity form = follow(com.norrarex.signuplogin.signup.SignUpActivityV2.class);
        type(form, R.id.sign_up_first_name, "Ann");
        type(form, R.id.sign_up_surname, "Lee");
        type(form, R.id.signup_email_text, "ann@example.com");
        type(form, R.id.sign_up_password, "secret-12");
        form.findViewById(R.id.sign_up_dob_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog dateOfBirth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dateOfBirth.updateDate(1990, 2, 7);
        dateOfBirth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.btn_register).performClick();
        settle();
        Dialog confirmEmail = ShadowDialog.getLatestDialog();
        if (confirmEmail instanceof AlertDialog && confirmEmail.isShowing()) {
            // no mail server found for the domain (no DNS here): the user keeps the address
            ((AlertDialog) confirmEmail).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }

        Activity terms = follow(TermsActivityV2.class);
        View termsView = ((FragmentActivity) terms).getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        ((CheckBox) termsView.findViewById(R.id.terms_yoyo_terms_checkbox).findViewById(R.id.checkbox)).setChecked(true);
        settle();
        termsView.findViewById(R.id.terms_button_accept).performClick();
        settle();

        Activity phone = follow(VerificationPhoneActivity.class);
        type(phone, com.norrarex.norrarex.R.id.verification_phone_number_text, "7700900123");
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            phone.findViewById(com.norrarex.norrarex.R.id.verification_send_code_button).performClick();
            settle();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d{4})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());

        Activity codeScreen = follow(VerificationCodeActivity.class);
        VerificationCodeView digits = codeScreen.findViewById(com.norrarex.norrarex.R.id.verification_passCodeView);
        for (int i = 0; i < 4; i++) digits.getPassCodeItemList().get(i).setText(code.group(1).substring(i, i + 1));
        codeScreen.findViewById(com.norrarex.norrarex.R.id.verification_code_button).performClick();
        settle();

        Activity complete = follow(SignUpCompleteActivity.class);
        complete.findViewById(R.id.sign_up_complete_btn).performClick();
        settle();
        follow(HomeActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPasscodeIsEnteredTwiceAndSaved() {
        signUp("ann@example.com", "secret-12");
        // as the sign-up complete screen starts it
        Activity screen = open(SetPassCodeActivity.class, new Intent(context, SetPassCodeActivity.class).putExtra("action", "set").putExtra("fragment", 11));
        int[] ids = {com.norrarex.norrarex.R.id.etPassCode1, com.norrarex.norrarex.R.id.etPassCode2, com.norrarex.norrarex.R.id.etPassCode3, com.norrarex.norrarex.R.id.etPassCode4};
        for (int i = 0; i < 4; i++) type(screen, ids[i], "1357".substring(i, i + 1));
        settle();
        assertTrue(shows(screen.getWindow().getDecorView(), "Set passcode confirm text"));
        assertFalse(new PassCodeManager(context).hasPassCode());
        for (int i = 0; i < 4; i++) type(screen, ids[i], "1357".substring(i, i + 1));
        settle();
        assertTrue(new PassCodeManager(context).hasPassCode());
        assertTrue(screen.isFinishing()); // details confirmed: done
    }

    private Activity show(Class<? extends Activity> type, Intent extras) {
        Activity screen = open(type, new Intent(context, type).putExtras(extras));
        assertFalse(type.getSimpleName(), screen.isFinishing());
        return screen;
    }

    @Test
    public void theOtherSignInAndPasscodeScreensOpen() {
        signUp("ann@example.com", "secret-12");
        assertNotNull(((LoginActivity) show(LoginActivity.class, new Intent())).presenter);
        assertNotNull(((ResetPasswordActivity) show(ResetPasswordActivity.class, new Intent())).presenter);
        assertNotNull(((ConfirmDetailsActivity) show(ConfirmDetailsActivity.class, new Intent().putExtra("facebook_extra_token", "token-1"))).presenter);
        assertNotNull(((SignUpActivity) show(SignUpActivity.class, new Intent())).presenter);
        assertTrue(shows(show(SignUpCompleteActivity.class, new Intent()).getWindow().getDecorView(), "Welcome to"));
        assertTrue(shows(show(TermsActivityV2.class, new Intent().putExtra("terms_mode", 1)).getWindow().getDecorView(), "Terms of use"));
        assertNotNull(((TermsActivity) show(TermsActivity.class, new Intent())).presenter);
        assertNotNull(((DetailBannerScreenAlligatorActivity) show(DetailBannerScreenAlligatorActivity.class,
                new Intent().putExtra("extra_retailer_id", 1).putExtra("banner_items_extra", 1L).putExtra("verification_lock_extra", true))).presenter);
        show(OrderAheadActivity.class, new Intent().putExtra("retailer_id_extra", 1));
        assertNotNull(((EnterPassCodeActivity) show(EnterPassCodeActivity.class, new Intent().putExtra("fingerprint_authentication", false).putExtra("action", 1))).presenter);
        assertNotNull(((ManagePasscodeActivity) show(ManagePasscodeActivity.class, new Intent())).presenter);
        assertTrue(shows(show(YoyoLabsActivity.class, new Intent()).getWindow().getDecorView(), "Labs challenges"));
        assertTrue(shows(show(ModalActivity.class, ModalActivity.Companion.createManageAccountIntent(context)).getWindow().getDecorView(), "ann@example.com"));
        for (Intent modal : new Intent[] {ModalActivity.Companion.createPromoCodeIntent(context, "", null), ModalActivity.Companion.createChangeEmailIntent(context),
                ModalActivity.Companion.createRetailerStampCardsIntent(context, 1), ModalActivity.Companion.createRetailerOffersIntent(context, new java.util.ArrayList<>(), false),
                ModalActivity.Companion.createRetailerRewardsIntent(context, new java.util.ArrayList<>(), 0, "1")}) {
            assertEquals(1, ((FragmentActivity) show(ModalActivity.class, modal)).getSupportFragmentManager().getFragments().size());
        }
        assertTrue(open(EntryActivity.class, new Intent(Intent.ACTION_MAIN)).isFinishing());
    }
}
