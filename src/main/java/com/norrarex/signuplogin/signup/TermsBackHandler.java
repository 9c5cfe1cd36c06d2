package com.norrarex.signuplogin.signup;

/**
 * A terms screen that handles the back button itself. TermsActivityV2 hands back presses to the
 * fragment it shows when that fragment implements this.
 */
public interface TermsBackHandler {
    void handleBack();
}
