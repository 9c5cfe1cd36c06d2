package com.norrarex.signuplogin.signup;

/**
 * Where the terms screens (TermsFragment, TermsFragment2) go next. TermsActivityV2, their host,
 * implements it.
 */
public interface SignUpNavigator {
    void openSignUpComplete();

    void openPhoneVerification();

    void exitFlow();

    void closeScreen();
}
