/*
 * Navigation for the privacy screen: open a term by id or go back.
 */
package com.norrarex.norrarex.privacy;

public interface SettingsPrivacyRouter {

    void navigateToTerm(int termId);

    void navigateBack();
}
