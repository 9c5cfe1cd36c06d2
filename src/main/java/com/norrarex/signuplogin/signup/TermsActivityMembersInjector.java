/*
 * Writes the fragment injector and the help presenter into TermsActivityV2's public fields through
 * two static setters.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.signup.presenter.HelpContract;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of TermsActivityV2.
 */
public final class TermsActivityMembersInjector {
    private TermsActivityMembersInjector() {
    }

    public static void setFragmentInjector(TermsActivityV2 instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // This is the injector that supportFragmentInjector hands to the hosted fragments.
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setPresenter(TermsActivityV2 instance, HelpContract.HelpPresenter presenter) {
        instance.presenter = presenter;
    }
}
