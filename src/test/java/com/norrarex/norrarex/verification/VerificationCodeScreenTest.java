/*
 * Tests the code screen of phone verification against the back end. requestCode captures standard
 * output while the repository asks for a code and pulls the four digits out of the logged SMS
 * line. type fills the screen's code boxes with one digit each and presses the button. The first
 * test types a code that cannot be right, waits for the error text, then types the real code and
 * expects the sign-up complete screen. The second checks that back starts the number screen and
 * carries the shop URL over.
 */
package com.norrarex.norrarex.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.repository.PhoneAuthRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.views.PassCodeItemView;
import com.norrarex.norrarex.ui.views.VerificationCodeView;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The code screen of phone verification: a wrong code and then the right one, typed into its boxes. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeScreenTest extends BackendTestBase {
    /**
     * The same number is used to request the code and as the screen's extra, so the code typed is
     * the one sent for that number.
     */
    private static final String NUMBER = "+447700900123";

    /** Asks for a code as the number screen does: the code the back end texts (it logs it). */
    private static String requestCode() {
        // The original stream is kept so the finally block restores it even if the request throws;
        // otherwise later output would keep going into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Auto-flush pushes each printed line into the buffer at once, so it is all there when the
        // buffer is read below.
        System.setOut(new PrintStream(sms, true));
        try {
            new PhoneAuthRepository().verifyPhoneAuth(NUMBER, null).blockingFirst();
        } finally {
            System.setOut(out);
        }
        // The pattern takes exactly four digits after "SMS code for <number>: "; any other form
        // fails find, and the assertion prints the captured output as its message.
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d{4})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());
        return code.group(1);
    }

    private static void type(VerificationCodeActivity screen, String code) {
        List<PassCodeItemView> boxes = ((VerificationCodeView) screen.findViewById(R.id.verification_passCodeView)).getPassCodeItemList();
        // Each character goes into the box at the same index, so the screen must have at least as
        // many boxes as the code has digits.
        for (int i = 0; i < code.length(); i++) boxes.get(i).setText(code.substring(i, i + 1));
        screen.findViewById(R.id.verification_code_button).performClick();
    }

    @Test
    public void aWrongCodeShowsTheBackEndsMessageAndTheRightOneVerifies() {
        signUp("code@example.com", "secret-12");
        String code = requestCode();
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class, new Intent(context, VerificationCodeActivity.class)
                .putExtra("PhoneNumber", new YoyoPhoneNumber(NUMBER))).setup().get();

        // A wrong code that can never equal the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        type(screen, code.equals("0000") ? "1111" : "0000");
        await(() -> shownWithText(screen.getWindow().getDecorView(), "The code is not correct"));

        type(screen, code);
        // await polls until the shadow has recorded a started activity, since verification
        // finishes asynchronously.
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("com.norrarex.signuplogin.signup.SignUpCompleteActivity", next.getComponent().getClassName());
    }

    @Test
    public void backTakesTheShopLinkToTheNumberScreen() {
        signUp("back@example.com", "secret-12");
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class, new Intent(context, VerificationCodeActivity.class)
                .putExtra("PhoneNumber", new YoyoPhoneNumber(NUMBER)).putExtra("phone_verification_shop_online_url", "http://localhost:8089/shop")).setup().get();

        screen.onBackPressed();
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(VerificationPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost:8089/shop", next.getStringExtra("phone_verification_shop_online_url"));
    }
}
