/*
 * Declares the session operations: logging in with a Facebook token, registering a new user from
 * the sign-up form fields, and checking a token. Each returns an RxJava Observable rather than a
 * direct result.
 */
package com.norrarex.norrarex.refresh.session;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.Date;

public interface SessionRepository {

    Observable<User> loginWithFacebook(String facebookToken);

    Observable<User> register(String email, String password, Date dateOfBirth, String referralCode, String addressLine1, String addressLine2, String city, String postcode, String firstName, String lastName, String country, String[] registrationSources, String phoneNumber, String marketingChannel);

    Observable<Boolean> validateToken(String token);
}
