/*
 * Builds login and registration request bodies, sends them to the remote user-session API in its
 * "v5" form, and spreads each returned session across local stores. Login, registration and
 * session refresh share one path: the response data is unwrapped, its user is written to
 * SessionStore, the user and any balances are pushed into the LocalDataCache subjects, and
 * SessionRepository.createSession is called. Login and registration then also save the user
 * through UserStore. Every network call goes through HttpErrors.onHttpErrorParseBody, and the API
 * client is created once, lazily, the first time getService is called.
 */
package com.norrarex.lib.io.repository;





import com.norrarex.lib.io.model.yoyo.ErrorExtraKt;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.lib.MessagingProvider;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.app.model.YoyoRegisterUser;
import com.norrarex.lib.app.session.PushTokenManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.DeviceToken;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyTimestamp;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFacebook;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegisterLogin;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegistrationLoginMetadata;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.provider.UserStore;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.UserSessionApi;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

// The trailing "null, 1, null" / "null, 2, null" arguments select the default values of optional parameters.
public final class AccountRepository implements LoginApi {

    /**
     * The Retrofit-style service is built by ApiClient on first access, so constructing this
     * repository makes no network setup.
     */
    private final Lazy<UserSessionApi> service = LazyKt.lazy(
            () -> ApiClient.createService(UserSessionApi.class));

    /**
     * Merges the caller's fields with the push token and the stored installation id into one
     * request body, shared by login and registration.
     */
    private Observable<BodyUserRegisterLogin> buildRegisterLogin(
            String email,
            String password,
            String deviceId,
            String referralCode,
            String facebookOauthAccessToken,
            String yoyoOauthToken,
            String yoyoOauthSecret,
            String firstName,
            String lastName,
            Date dateOfBirth,
            String[] acceptedPrivacyPolicyVersions,
            String mfaCode,
            String registrationMetadata,
            String phoneNumber) {

        // For each push token emitted, the installation id stream is subscribed and one body is
        // built for each id it emits, so the body is only ready after both values are available.
        return getPushToken()
                .flatMap(pushToken -> SessionStore.factory
                        .get(SessionManager.INSTANCE.getContext())
                        .observeInstallationId()
                        .map(devId -> {
                            // Registration metadata is wrapped only when present. A null string
                            // leaves the metadata field null rather than wrapping a null.
                            BodyUserRegisterLogin login = new BodyUserRegisterLogin(
                                    email,
                                    password,
                                    firstName,
                                    lastName,
                                    facebookOauthAccessToken,
                                    yoyoOauthToken,
                                    yoyoOauthSecret,
                                    dateOfBirth,
                                    acceptedPrivacyPolicyVersions,
                                    mfaCode,
                                    registrationMetadata != null
                                            ? new BodyUserRegistrationLoginMetadata(registrationMetadata)
                                            : null,
                                    phoneNumber);

                            login.setDeviceId(devId);

                            // getPushToken turns a missing provider or a failed fetch into "", so
                            // an empty string here means no token, and the device token field is
                            // left unset.
                            if (pushToken.length() > 0) {
                                login.setDeviceToken(new DeviceToken(pushToken));
                            }

                            login.setUuid(deviceId);
                            login.setReferralCode(referralCode);
                            return login;
                        }));
    }

    @Override
    public Observable<User> loginWithCredentials(YoyoRegisterUser yoyoRegisterUser) {
        // A user without a password sends a null code instead of failing on getCode.
        YoyoPassword password = yoyoRegisterUser.getPassword();

        // The registration body is posted to registerUser. The resulting User is the value saved
        // by UserStore at the end of the chain, after the session has been created.
        return HttpErrors.onHttpErrorParseBody(
                buildRegisterLogin(
                        yoyoRegisterUser.getEmail().getAddress(),
                        password != null ? password.getCode() : null,
                        yoyoRegisterUser.getValue1(),
                        yoyoRegisterUser.getValue2(),
                        yoyoRegisterUser.getValue3(),
                        yoyoRegisterUser.getValue4(),
                        yoyoRegisterUser.getValue5(),
                        yoyoRegisterUser.getName().getFirstName(),
                        yoyoRegisterUser.getName().getLastName(),
                        yoyoRegisterUser.getDateOfBirth(),
                        yoyoRegisterUser.getValues(),
                        yoyoRegisterUser.getValue6(),
                        yoyoRegisterUser.getValue7(),
                        yoyoRegisterUser.getValue8())
                        .flatMap(it -> getService().registerUser("v5", it)))
                .map(it -> it.getData())
                .doOnNext(session -> new SessionStore(SessionManager.INSTANCE.getContext()).setUser(session.getUser()))
                .doOnNext(session -> LocalDataCache.INSTANCE.getUserSubject().onNext(session.getUser()))
                .doOnNext(session -> {
                    // Balances are optional in the session, and the subject is only given a value
                    // when one exists, so subscribers never receive null.
                    if (session.getBalances() != null) {
                        LocalDataCache.INSTANCE.getBalancesSubject().onNext(session.getBalances());
                    }
                })
                .flatMap(it -> SessionRepository.INSTANCE.createSession(it))
                .flatMap(it -> UserStore.INSTANCE.saveUser(it.getUser()));
    }

    @Override
    public Observable<User> login(String email, String password, String deviceId, String mfaCode) {
        // Only email, password, caller device id and MFA code are filled in. Referral, OAuth,
        // profile and metadata arguments are null, and the body goes to createSession instead of
        // registerUser.
        return HttpErrors.onHttpErrorParseBody(
                buildRegisterLogin(email, password, deviceId, null, null, null, null, null, null, null, null,
                        mfaCode, null, null)
                        .flatMap(it -> getService().createSession("v5", it)))
                .map(it -> it.getData())
                .doOnNext(session -> new SessionStore(SessionManager.INSTANCE.getContext()).setUser(session.getUser()))
                .doOnNext(session -> LocalDataCache.INSTANCE.getUserSubject().onNext(session.getUser()))
                .doOnNext(session -> {
                    if (session.getBalances() != null) {
                        LocalDataCache.INSTANCE.getBalancesSubject().onNext(session.getBalances());
                    }
                })
                .doOnError(error -> {
                    error.printStackTrace();
                    // An app-update prompt is only considered for errors that ErrorUtils
                    // classifies as an expired session.
                    if (ErrorUtils.isSessionExpired(error)) {
                        AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
                        // The server's error body is only available when the failure is a
                        // YoyoException. Any other error type yields no update details.
                        ResponseError responseError = error instanceof YoyoException ? ((YoyoException) error).getError() : null;
                        AppUpdateError updateError = responseError != null && responseError.getExtra() != null
                                ? ErrorExtraKt.toAppUpdateError(responseError.getExtra()) : null;
                        // The listener is called only when one is registered and the error carried
                        // update details, so a plain expired session notifies nobody.
                        if (listener != null && updateError != null) {
                            listener.onAppUpdateRequired(updateError);
                        }
                    }
                })
                .flatMap(it -> SessionRepository.INSTANCE.createSession(it))
                .flatMap(it -> UserStore.INSTANCE.saveUser(it.getUser()));
    }

    /**
     * Refreshes the current session by sending the stored session token and a timestamp body. The
     * same cache updates as login follow, and the session returned by createSession is emitted
     * instead of a User.
     */
    public Observable<Session> getSession() {
        return HttpErrors.onHttpErrorParseBody(
                SessionRepository.INSTANCE
                        .getSessionToken()
                        .flatMap(it -> getService().refreshSession(it, "v5", new BodyTimestamp())))
                .map(it -> it.getData())
                .doOnNext(session -> new SessionStore(SessionManager.INSTANCE.getContext()).setUser(session.getUser()))
                .doOnNext(session -> LocalDataCache.INSTANCE.getUserSubject().onNext(session.getUser()))
                .doOnNext(session -> {
                    if (session.getBalances() != null) {
                        LocalDataCache.INSTANCE.getBalancesSubject().onNext(session.getBalances());
                    }
                })
                .flatMap(it -> SessionRepository.INSTANCE.createSession(it))
                .map(it -> it.getSession());
    }

    @Override
    public Observable<Boolean> isUserRegistered(String facebookAccessToken) {
        // Asks the server whether a Facebook access token matches an existing account and emits
        // only the accountExists flag from the response data.
        return HttpErrors.onHttpErrorParseBody(
                getService().checkFacebookAccountExists("v5",
                        new BodyUserFacebook(facebookAccessToken, null, null, null, null, 30, null)))
                .map(it -> it.getData().getAccountExists());
    }

    @Override
    public Completable resetPassword(String email) {
        // Completes when the reset-request call completes. Errors are parsed by HttpErrors like
        // the other calls.
        return HttpErrors.onHttpErrorParseBody(getService().requestPasswordReset("v5", new BodyEmail(email)));
    }

    /**
     * Reads the stored session token and calls deleteSession, passing that token both as the first
     * argument and as the last argument.
     */
    public final Completable renewSession() {
        Completable completable = SessionRepository.INSTANCE
                .getSessionToken()
                .flatMapCompletable(it -> getService().deleteSession(it, "v5", it));
        return HttpErrors.onHttpErrorParseBody(completable);
    }

    @Override
    public Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(
            String cardVerificationCode,
            String cardBarcode) {
        // The card verification code and barcode go straight to the loyalty endpoint. Only the
        // list of retailer stats from the response data is emitted.
        return HttpErrors.onHttpErrorParseBody(
                getService()
                        .getLoyaltyStats("v5", cardVerificationCode, cardBarcode)
                        .map(it -> it.getData().getRetailerLoyaltyStats()));
    }

    /**
     * A token is fetched only when the configured messaging provider is FCM, and a fetch error
     * becomes "". A null or any other provider gives "" right away, so building a body never fails
     * for lack of a push token.
     */
    private Observable<String> getPushToken() {
        MessagingProvider provider = SessionManager.INSTANCE.getMessagingProvider();
        if (provider != null) {
            switch (provider) {
                case FCM:
                    return PushTokenManager.INSTANCE.fetchPushToken().onErrorReturn(it -> "");
                default:
                    break;
            }
        }
        return Observable.just("");
    }

    /**
     * Returns the lazily created service. The first call triggers ApiClient.createService, and
     * later calls reuse that same instance.
     */
    private UserSessionApi getService() {
        return service.getValue();
    }
}
