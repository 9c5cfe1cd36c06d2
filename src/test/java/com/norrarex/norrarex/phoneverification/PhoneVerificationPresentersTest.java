/*
 * Runs the phone-number entry and code verification presenters against the test back end, using
 * recording views from the base class. requestCode captures standard output while the entry
 * presenter asks for a code, because the back end prints the texted code there. It then parses the
 * four-digit code out of that output. Tests send the right or a wrong code and check the presenter
 * calls recorded in calls and args, and the phone number stored on the user.
 */
package com.norrarex.norrarex.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.repository.PhoneAuthRepository;
import com.norrarex.lib.io.repository.UserApiImpl;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.DeviceLocaleProvider;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.zendeskportal.ViewRecorder;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneVerificationPresentersTest extends FeedTestBase {
    /**
     * In international form with its country code; the rejection test uses the same number written
     * without it.
     */
    private static final String NUMBER = "+447700900123";

    private PhoneNumberEntryPresenterImpl entry() {
        return new PhoneNumberEntryPresenterImpl(view(PhoneNumberEntryContract.PhoneNumberEntryView.class), LIFECYCLE,
                new ConnectivityMonitor(context), view(ScreenAwareTracker.class), new PhoneAuthRepository(),
                view(ExperimentService.class), new DeviceLocaleProvider(context), new AppConfigService());
    }

    private PhoneVerificationPresenterImpl verification() {
        // Unlike the plain recorded views, this experiment service answers getFlow with
        // RegistrationFlow.
        ExperimentService experiments = ViewRecorder.of(ExperimentService.class,
                new ViewRecorder().answer("getFlow", Observable.just(RegistrationFlow.INSTANCE)));
        return new PhoneVerificationPresenterImpl(view(PhoneVerificationContract.PhoneVerificationView.class), LIFECYCLE,
                new ConnectivityMonitor(context), view(ScreenAwareTracker.class), experiments, new PhoneAuthRepository(),
                new DeviceLocaleProvider(context), new AppConfigService());
    }

    /** Asks for a code as the number screen does: the code the back end texts (it logs it). */
    private String requestCode() {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The autoflushing stream collects everything printed while the request runs; System.out
        // is restored in finally even if the request throws.
        System.setOut(new PrintStream(sms, true));
        try {
            entry().requestVerificationCode(new YoyoPhoneNumber(NUMBER), null);
            arg("showCodeVerification");
        } finally {
            System.setOut(out);
        }
        // Matches output such as "SMS code for <number>: " followed by exactly four digits, which
        // are captured; the whole captured output is the failure message if nothing matches.
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d{4})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());
        return code.group(1);
    }

    @Test
    public void aValidNumberGetsACodeAndTheRightCodeVerifiesThePhone() {
        signUp("ann@example.com", "secret-1");
        String code = requestCode();
        // The number handed to the code screen must equal the requested one under
        // YoyoPhoneNumber's equals.
        assertEquals(new YoyoPhoneNumber(NUMBER), args.get("showCodeVerification")[0]);

        verification().verifyCode(code);

        arg("showVerificationSuccess");
        // The verified number is read back from the user as the back end now returns it.
        assertEquals(NUMBER, new UserApiImpl().getUser(null).blockingFirst().getPhoneNumber());
    }

    @Test
    public void aNumberWithoutItsCountryCodeIsRejectedBeforeAnyCodeIsSent() {
        signUp("ann@example.com", "secret-1");

        entry().requestVerificationCode(new YoyoPhoneNumber("07700900123"), null);

        // The only recorded call is showInvalidPhoneNumber, so neither progress nor the code
        // screen was shown.
        assertEquals("[showInvalidPhoneNumber]", calls.toString());
    }

    @Test
    public void aWrongCodeShowsTheBackEndsMessageAndLeavesThePhoneUnverified() {
        signUp("ann@example.com", "secret-1");
        String code = requestCode();

        // Picks a code that always differs from the real one: "0000", or "1111" when the real code
        // is "0000".
        verification().verifyCode(code.equals("0000") ? "1111" : "0000");

        assertEquals("The code is not correct", arg("showMessage"));
        assertTrue(calls.contains("hideProgress"));
        assertFalse(calls.contains("showVerificationSuccess"));
    }
}
