/*
 * Robolectric tests of sign-up and log-in driven through the presenters, with recording views
 * whose call names are checked in order through the base class's calls. The sign-up test first
 * gets each validation refusal and then submits valid details, confirming the address by dialog
 * when no mail server is found. It then polls until the flow reaches completion or phone
 * verification, and finally logs in with the new account. The log-in test checks that a bad email,
 * a short password and a wrong password are refused, and it also checks which calls the field
 * validation makes.
 */
package com.norrarex.signuplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.ContentFlagRepository;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.analytics.CompositeAnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.emailcheck.EmailDomainChecker;
import com.norrarex.norrarex.refresh.session.SessionRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.signuplogin.login2.LoginPresenter;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.signuplogin.signup.presenter.SignUpPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

/** Signing up and logging in through the presenters, with the app's repositories on the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignUpLoginTest extends FeedTestBase {
    /**
     * Flags, session repository and analytics are built per test instance and shared by the
     * sign-up presenter and every LoginPresenter made by login().
     */
    private final ExperimentService flags = new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context);
    private final SessionRepositoryImpl session = new SessionRepositoryImpl(new AccountRepository());
    private final CompositeAnalyticsTracker analytics = new CompositeAnalyticsTracker(new HashSet<>());

    private void signUp(SignUpPresenter presenter, String email, String first) {
        // Every sign-up uses the same password, a birth date at epoch 0 and a fixed last name, so
        // only the email and first name vary.
        presenter.submitSignUp(new YoyoEmail(email), "secret-12", new Date(0), null, null, null, null, new YoyoName(first, "Lee"));
    }

    private LoginPresenter login() {
        return new LoginPresenter(view(LoginContract.View.class), LIFECYCLE, new ConnectivityMonitor(context), view(ScreenAwareTracker.class),
                new AccountRepository(), session, flags, new SharedPreferenceService(context), new AppConfigService(), analytics, new SessionStoreImpl(context));
    }

    @Test
    public void anAccountIsCreatedOnceItsDetailsPassAndThenLogsIn() {
        SignUpPresenter presenter = new SignUpPresenter(view(SignUpContract.SignUpView.class), LIFECYCLE, new ConnectivityMonitor(context), flags,
                view(SupportService.class), view(ScreenAwareTracker.class), session, analytics, new AnalyticsStrings2(context),
                new SharedPreferenceService(context), new AppConfigService(), new EmailDomainChecker(), new SessionStoreImpl(context), new ContentFlagRepository());
        // The first three submits each fail one check in turn: a blank first name, an email
        // without a full domain, then the terms not yet accepted.
        signUp(presenter, "ann@example.com", " ");
        signUp(presenter, "ann@example", "Ann");
        signUp(presenter, "ann@example.com", "Ann");
        assertEquals(Arrays.asList("showEmptyFirstNameError", "showInvalidEmailError", "showAgreeTermsDialog"), calls);

        presenter.onTermsChanged(true);
        signUp(presenter, "ann@example.com", "Ann");
        // This branch is taken only when the presenter asks for email confirmation, so the test
        // passes either way.
        if (calls.contains("showEmailConfirmationDialog")) {
            // no mail server found for the domain (no DNS here): the user confirms the address in the dialog
            presenter.submitSignUpWithMarketing(new YoyoEmail("ann@example.com"), "secret-12", new Date(0), null, null, null, null, new YoyoName("Ann", "Lee"));
        }
        // Each arg call reads hideLoading again, giving the asynchronous sign-up up to 250 rounds
        // to reach one of its two end calls.
        for (int i = 0; i < 250 && !calls.contains("showSignUpComplete") && !calls.contains("showPhoneVerification"); i++) arg("hideLoading");
        assertTrue(calls.toString(), calls.contains("showSignUpComplete") || calls.contains("showPhoneVerification"));
        // A finished sign-up leaves the account_created preference set.
        assertTrue(new SharedPreferenceService(context).getBoolean("account_created"));

        calls.clear();
        login().login(new YoyoEmail("ann@example.com"), new YoyoPassword("secret-12"));
        // arg waits for showLoggedIn, so the new account's log-in must succeed.
        arg("showLoggedIn");
        assertFalse(calls.contains("showPasswordError"));
    }

    @Test
    public void wrongDetailsAreRefusedWithTheCodesMessages() {
        signUp("ann@example.com", "secret-12");
        LoginPresenter presenter = login();
        // An email ending in @ is refused before any request.
        presenter.login(new YoyoEmail("ann@"), new YoyoPassword("secret-12"));
        // A five-character password is refused with a log-in error.
        presenter.login(new YoyoEmail("ann@example.com"), new YoyoPassword("short"));
        assertEquals(Arrays.asList("showEmailInvalid", "showLoginError"), calls);

        presenter.login(new YoyoEmail("ann@example.com"), new YoyoPassword("wrong-pass"));
        // Reads hideLoading so the wrong-password request has finished before its outcome is
        // checked.
        arg("hideLoading");
        assertFalse(calls.contains("showLoggedIn"));
        // Either refusal call is accepted for a wrong password.
        assertTrue(calls.toString(), calls.contains("showPasswordEmpty") || calls.contains("showPasswordError"));

        calls.clear();
        // The three validations record six calls in this exact order, which the assertion below
        // checks as one list.
        presenter.validateFields("ann@example.com", "secret-1");
        presenter.validateFields("", "secret-1");
        presenter.validateFields("ann@example.com", "secret");
        assertEquals(Arrays.asList("showFormValid", "showEmailValid", "showEmailEmpty", "showPasswordInvalid", "showFormValid", "showPasswordInvalid"), calls);
    }
}
