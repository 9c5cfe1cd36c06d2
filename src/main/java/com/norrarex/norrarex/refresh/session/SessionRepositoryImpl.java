/*
 * Implements the session repository by delegating to a LoginApi. Facebook login and registration
 * both end in login calls on that API. Registration first packs the form fields into a
 * YoyoRegisterUser, and token validation passes straight through to isUserRegistered. A Facebook
 * CallbackManager is held alongside and is built lazily.
 */
package com.norrarex.norrarex.refresh.session;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.app.model.YoyoRegisterUser;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SessionRepositoryImpl implements SessionRepository {

    private final LoginApi sessionRequester;
    // Facebook callback manager, created on first use.
    private final Lazy callback$delegate;

    public SessionRepositoryImpl(LoginApi yoyoSessionRequester) {
        this.sessionRequester = yoyoSessionRequester;
        this.callback$delegate = LazyKt.lazy(CallbackManagerInitializer.INSTANCE);
    }

    @Override
    public Observable<Boolean> validateToken(String token) {
        return this.sessionRequester.isUserRegistered(token);
    }

    @Override
    public Observable<User> loginWithFacebook(String facebookToken) {
        // Mask 7 sets bits 1, 2 and 4, so the first three parameters take their defaults and the
        // three nulls passed for them are ignored; only facebookToken, the fourth argument, is
        // used as given.
        return LoginApi.LoginApiDefaults.login$default(this.sessionRequester, null, null, null, facebookToken, 7, null);
    }

    @Override
    public Observable<User> register(String email, String password, Date dateOfBirth, String referralCode, String addressLine1, String addressLine2, String city, String postcode, String firstName, String lastName, String country, String[] registrationSources, String phoneNumber, String marketingChannel) {
        LoginApi requester = this.sessionRequester;
        // String.valueOf turns a null first or last name into the text "null" instead of passing
        // null on. A null password becomes a null YoyoPassword rather than being wrapped.
        YoyoRegisterUser registerUser = new YoyoRegisterUser(new YoyoName(String.valueOf(firstName), String.valueOf(lastName)), new YoyoEmail(email), password != null ? new YoyoPassword(password) : null, dateOfBirth);
        registerUser.setCity(city);
        registerUser.setPostcode(postcode);
        registerUser.setAddressLine2(addressLine2);
        registerUser.setAddressLine1(addressLine1);
        registerUser.setCountry(country);
        registerUser.setReferralCode(referralCode);
        registerUser.setRegistrationSources(registrationSources);
        registerUser.setPhoneNumber(phoneNumber);
        registerUser.setMarketingChannel(marketingChannel);
        return requester.loginWithCredentials(registerUser);
    }
}
