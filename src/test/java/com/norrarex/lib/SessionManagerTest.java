/*
 * Runs the account flows through the library against the local back end: sign-up and login, a
 * wrong password, a reset for an unknown email, a session refresh, sign-out and a change of user.
 * Each test starts from the empty session and tables left by BackendTestBase. A failed call made
 * with blockingFirst or blockingAwait comes out as a RuntimeException, and its cause is the
 * YoyoException that carries the server's status, error code and message.
 */
package com.norrarex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.ApiErrorCode;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.UserApiImpl;
import com.norrarex.lib.io.model.yoyo.body.BodyTimestamp;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.UserSessionApi;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionManagerTest extends BackendTestBase {

    @Test
    public void signUpThenLogInKeepsTheSessionTokenInTheSecureStore() {
        signUp("ann@example.com", "secret-1");
        // Clearing the session after sign-up means the login below must store the token itself.
        SessionManager.clearSession(SessionManager.INSTANCE);
        assertFalse(SessionManager.hasSessionToken());

        User user = new AccountRepository().login("ann@example.com", "secret-1", "device-1", null).blockingFirst();

        assertEquals("ann@example.com", user.getEmail());
        assertTrue(SessionManager.hasSessionToken());
        SessionStore store = SessionStore.factory.get(context);
        // Cast to long so both sides of the comparison are longs.
        assertEquals(user.getId(), (long) store.getUserId());
        assertEquals("Ann", store.getUser().getFirstName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersError() {
        signUp("ann@example.com", "secret-1");
        SessionManager.clearSession(SessionManager.INSTANCE);
        try {
            new AccountRepository().login("ann@example.com", "wrong", "device-1", null).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // The test expects blockingFirst to wrap the YoyoException, so the error is taken from
            // the cause.
            YoyoException error = (YoyoException) e.getCause();
            assertEquals(400, error.getStatusCode());
            assertEquals(ApiErrorCode.INCORRECT_USER_PASSWORD.getCode(), error.getError().getCode());
            assertEquals("Incorrect email or password", error.getMessage());
        }
        // A refused login must leave no token behind.
        assertFalse(SessionManager.hasSessionToken());
    }

    @Test
    public void aPasswordResetForAnUnknownEmailIsRefusedWithTheServersError() {
        try {
            // A Completable, so blockingAwait throws only on failure.
            new AccountRepository().resetPassword("nobody@example.com").blockingAwait();
            fail();
        } catch (RuntimeException e) {
            YoyoException error = (YoyoException) e.getCause();
            assertEquals(404, error.getStatusCode());
            assertEquals("No account with this email", error.getMessage());
        }
    }

    @Test
    public void refreshingTheSessionStoresTheNewToken() {
        signUp("ann@example.com", "secret-1");
        String before = SessionStore.factory.get(context).getToken();

        // getSession asks the back end for a new token. The test checks that it differs from the
        // sign-up token, that it replaces the stored one, and that an authenticated user fetch
        // still works afterwards.
        String after = new AccountRepository().getSession().blockingFirst().getToken();

        assertNotEquals(before, after);
        assertEquals(after, SessionStore.factory.get(context).getToken());
        assertEquals("ann@example.com", new UserApiImpl().getUser(null).blockingFirst().getEmail());
    }

    @Test
    public void signingOutEndsTheSessionAndClearsLocalData() throws Exception {
        signUp("ann@example.com", "secret-1");
        String token = SessionStore.factory.get(context).getToken();
        // Fetching balances fills the Room table. It is checked as non-empty first, so that an
        // empty table later shows sign-out cleared it. Queries go through the io scheduler because
        // Room rejects them on the main thread, which is the test's thread here.
        new UserApiImpl().getBalances(null, false).blockingFirst();
        ApplicationDatabase db = ApplicationDatabase.Companion.getInstance(context);
        assertFalse(db.getBalanceDao().getBalances().subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        // Sign-out runs asynchronously, so the token is polled for up to about 5 s.
        SessionManager.renewAccount();

        for (int i = 0; i < 100 && SessionManager.hasSessionToken(); i++) Thread.sleep(50);
        assertFalse(SessionManager.hasSessionToken());
        assertTrue(LocalDataCache.INSTANCE.getBalancesSubject().getValue().isEmpty());
        // The table may be cleared after the token is gone, so it gets its own wait.
        for (int i = 0; i < 100 && !db.getBalanceDao().getBalances().subscribeOn(Schedulers.io()).blockingGet().isEmpty(); i++) Thread.sleep(50);
        assertTrue(db.getBalanceDao().getBalances().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        try {
            // The old token is sent straight to the refresh endpoint, bypassing the library's
            // session handling; a 401 shows the server ended the session and not just the app.
            ApiClient.createService(UserSessionApi.class).refreshSession(token, "v5", new BodyTimestamp()).blockingFirst();
            fail("the ended session is still open");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void theTopBalanceFollowsTheNextAccountAfterSigningOut() throws Exception {
        // Subscribed before any sign-in so every emission is recorded, including those after the
        // change of user; no error means the subject survived sign-out.
        TestObserver<Balance> top = LocalDataCache.INSTANCE.getTopBalanceSubject().test();
        signUp("ann@example.com", "secret-1");
        SessionManager.renewAccount();
        for (int i = 0; i < 100 && SessionManager.hasSessionToken(); i++) Thread.sleep(50);

        signUp("bob@example.com", "secret-1");
        new UserApiImpl().getBalances(null, false).blockingFirst();

        top.assertNoErrors();
        // The last value comes from the second user's balances, in GBP.
        assertEquals("GBP", top.values().get(top.values().size() - 1).getCurrency());
    }
}
