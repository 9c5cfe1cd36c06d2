/*
 * Keeps the signed-in user's session data in process-wide memory: every field is static, so all
 * callers of the single instance see and change the same values. Plain getters and setters read
 * and write those fields, five BehaviorSubjects created once at class load are exposed for
 * observers, and clear resets the session fields. The setters only assign fields and nothing here
 * emits on the subjects, so observers receive values only when other code calls onNext.
 */
package com.norrarex.norrarex.utils;

import io.reactivex.subjects.BehaviorSubject;

/**
 * A small Singleton used to store Session Information
 * about the current user.
 */
public final class SessionStore {
    public static final SessionStore instance = new SessionStore();

    /**
     * These values start as null and persist until clear runs or the process ends.
     */
    private static String accountId;
    private static String sessionToken;
    private static String refreshToken;
    private static String email;
    private static String phoneNumber;
    private static String firstName;
    private static String lastName;
    private static ReferralType userProfile;
    private static String cardId;
    private static String locale;
    private static String country;
    private static Boolean rememberMe;

    /**
     * Each subject is created without a seed value, so a new subscriber gets nothing until the
     * first onNext and afterwards receives the latest value at once.
     */
    private static final BehaviorSubject<String> tokenSubject;
    private static final BehaviorSubject<String> emailSubject;
    private static final BehaviorSubject<String> phoneSubject;
    private static final BehaviorSubject<String> countrySubject;
    private static final BehaviorSubject<String> nameSubject;


    /**
     * The private constructor leaves instance as the only SessionStore object.
     */
    private SessionStore() {}


    public final String getSessionToken() {
        return sessionToken;
    }

    public final void setSessionToken(String token) {
        sessionToken = token;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final void setRefreshToken(String token) {
        refreshToken = token;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String newEmail) {
        email = newEmail;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(String name) {
        firstName = name;
    }

    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(String name) {
        lastName = name;
    }

    public final void setRememberMe(Boolean remember) {
        rememberMe = remember;
    }

    public final Boolean getRememberMe() {
        return rememberMe;
    }

    public final void setUserProfile(ReferralType referralType) {
        userProfile = referralType;
    }

    public final ReferralType getUserProfile() {
        return userProfile;
    }

    public final void setCardId(String newCardId) {
        cardId = newCardId;
    }

    public final String getCardId() {
        return cardId;
    }

    public final void setLocale(String newLocale) {
        locale = newLocale;
    }

    public final String getLocale() {
        return locale;
    }

    /**
     * Although written as this.country, the assignment targets the static field, so it changes the
     * country seen by every caller.
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getCountry() {
        return country;
    }

    public final void setAccountId(String id) {
        accountId = id;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final BehaviorSubject<String> getTokenSubject() {
        return tokenSubject;
    }

    public final BehaviorSubject<String> getEmailSubject() {
        return emailSubject;
    }

    public final BehaviorSubject<String> getPhoneSubject() {
        return phoneSubject;
    }

    public final BehaviorSubject<String> getCountrySubject() {
        return countrySubject;
    }

    public final BehaviorSubject<String> getNameSubject() {
        return nameSubject;
    }

    // The user profile is kept when the session is cleared
    public final void clear() {
        // The five subjects are left untouched, so a subscriber keeps its last emitted value after
        // clear unless other code emits a new one.
        accountId = null;
        sessionToken = null;
        refreshToken = null;
        email = null;
        phoneNumber = null;
        firstName = null;
        lastName = null;
        rememberMe = null;
        cardId = null;
        locale = null;
        country = null;
    }

    static {
        // Runs once at class initialization, so each getter returns the same subject object for
        // the life of the process.
        BehaviorSubject<String> behaviorSubject = BehaviorSubject.create();
        tokenSubject = behaviorSubject;
        behaviorSubject = BehaviorSubject.create();
        emailSubject = behaviorSubject;
        behaviorSubject = BehaviorSubject.create();
        phoneSubject = behaviorSubject;
        behaviorSubject = BehaviorSubject.create();
        countrySubject = behaviorSubject;
        behaviorSubject = BehaviorSubject.create();
        nameSubject = behaviorSubject;
    }
}
