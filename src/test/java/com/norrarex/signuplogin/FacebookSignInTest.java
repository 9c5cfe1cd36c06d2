/*
 * Robolectric tests of Facebook sign-in from both the sign-up form and the log-in screen, each
 * reached by starting at the launcher entry screen and following the sign-in choice. tapFacebook
 * clicks the button and captures the FacebookActivity intent started for a result. answer builds
 * the SDK's own LoginClient.Result for that intent's request and delivers it as the activity
 * result. The new-user test covers a cancel and then a token that leads to confirming details and
 * registration. The existing-user test registers a Facebook token first and then expects the
 * log-in screen to reach MainActivity. After each test the Facebook login is ended.
 */
package com.norrarex.signuplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.app.model.YoyoRegisterUser;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsTest;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

/**
 * The Facebook buttons on the sign-up form and the log-in screen, reached from the sign-in choice. Facebook's
 * sign-in is not rebuilt: the test answers the started FacebookActivity as it answers the SDK's LoginManager.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest extends BackendTestBase {
    /** The form's or log-in screen's Facebook button tapped: the SDK starts its FacebookActivity for a result. */
    private static ShadowActivity.IntentForResult tapFacebook(Activity screen, int button) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) continue;
        // The loop above empties the queue of earlier started-for-result intents, so the one read
        // next can only come from this click.
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("nothing started", started);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        // The same intent is also taken from the application's queue of started activities, which
        // keeps that queue empty for later checks that nothing else started.
        assertEquals(started.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return started;
    }

    /** FacebookActivity's answer: a LoginClient.Result for the login's own request, made as the SDK makes it. */
    private static void answer(Activity screen, ShadowActivity.IntentForResult started, int resultCode, String result, Object value) throws Exception {
        // The result has to carry the request the login sent, so that request is read back from
        // the started intent's bundle.
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The factory is found by the exact runtime classes of the request and value, so the value
        // must be an AccessToken for createTokenResult and a String for createCancelResult;
        // getDeclaredMethod with setAccessible lets a non-public factory be called.
        Method create = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod(result, request.getClass(), value.getClass());
        create.setAccessible(true);
        Bundle answer = new Bundle();
        answer.putParcelable("com.facebook.LoginFragment:Result", (Parcelable) create.invoke(null, request, value));
        // Delivers the answer to the screen's activity result handling; settle then lets the work
        // that follows finish.
        shadowOf(screen).receiveResult(started.intent, resultCode, new Intent().putExtras(answer));
        settle();
    }

    private static AccessToken facebookUser(String token, String userId) {
        // The token uses the SDK's configured application id and grants public_profile and email,
        // with empty declined and expired permission lists.
        return new AccessToken(token, FacebookSdk.getApplicationId(), userId, Arrays.asList("public_profile", "email"),
                Collections.emptyList(), Collections.emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
    }

    /** The SDK keeps the current Facebook login across tests, as across the app's runs; signing out ends it. */
    @After
    public void logOutFacebook() {
        // Ends the Facebook login so the next test's tap starts the SDK's login again instead of
        // reusing a token.
        YoyoApplication.Companion.logOutFacebook();
    }

    private static Activity signInChoice() {
        // The launcher intent starts the entry screen as a cold start would, and the test then
        // follows its move to the sign-in choice.
        open(EntryActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return follow(SigningActivity.class);
    }

    @Test
    public void theFormsButtonSignsANewFacebookUpAndACancelLeavesTheForm() throws Exception {
        // Register, then the regular option and its button, lead to the sign-up form.
        signInChoice().findViewById(R.id.entry_register_button).performClick();
        Activity choose = follow(SignUpChooseActivity.class);
        choose.findViewById(R.id.signup_choose_regular_layout).performClick();
        choose.findViewById(R.id.signup_choose_button).performClick();
        SignUpActivityV2 form = follow(SignUpActivityV2.class);

        // cancelled: the form stays as it was, with no message
        answer(form, tapFacebook(form, R.id.sign_up_btn_facebook), Activity.RESULT_CANCELED, "createCancelResult", "User canceled log in.");
        // After a cancel the form stays open, nothing new is started, and no view shows the word
        // canceled.
        assertFalse(form.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shownWithText(form.getWindow().getDecorView().getRootView(), "canceled"));

        // a new Facebook user confirms their details and is registered with the token
        answer(form, tapFacebook(form, R.id.sign_up_btn_facebook), Activity.RESULT_OK, "createTokenResult", facebookUser("fb-token-new", "fb-user-1"));
        // A new token opens the confirm-details screen, and the form finishes.
        ConfirmDetailsActivity confirm = follow(ConfirmDetailsActivity.class);
        assertTrue(form.isFinishing());
        ConfirmDetailsTest.confirmDetails(confirm, "ann@example.invalid");
        // Waits until a session token exists, which happens only after the confirmed details are
        // registered.
        await(() -> SessionManager.hasSessionToken() ? true : null);
        // The back end now knows the new token as a registered user.
        assertTrue(new AccountRepository().isUserRegistered("fb-token-new").blockingFirst());
    }

    @Test
    public void theLogInButtonSignsAnExistingFacebookUserIn() throws Exception {
        YoyoRegisterUser existing = new YoyoRegisterUser(new YoyoName("Ann", "Lee"), new YoyoEmail("fb@example.com"), null, null);
        existing.setValue6("fb-token-old"); // the register body's Facebook token
        // Registers an account carrying the old token, then ends its session so that only the
        // Facebook login can sign in again.
        new AccountRepository().loginWithCredentials(existing).blockingFirst();
        SessionManager.clearSession(SessionManager.INSTANCE);

        signInChoice().findViewById(R.id.entry_btn_login).performClick();
        LoginActivity logIn = follow(LoginActivity.class);
        // Answering with the registered token signs the user straight in, so MainActivity opens
        // and the log-in screen finishes.
        answer(logIn, tapFacebook(logIn, R.id.login_facebook_button), Activity.RESULT_OK, "createTokenResult", facebookUser("fb-token-old", "fb-user-2"));
        follow(MainActivity.class);
        assertTrue(logIn.isFinishing());
        assertTrue(SessionManager.hasSessionToken());
    }
}
