/*
 * Writes a presenter, a navigator and an analytics tracker into a TermsFragment, each through its
 * own static setter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.SignUpTermsContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

/**
 * Sets the injected fields of TermsFragment.
 */
public final class TermsFragmentMembersInjector {
    private TermsFragmentMembersInjector() {
    }

    public static void setPresenter(TermsFragment instance, SignUpTermsContract.SignUpTermsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(TermsFragment instance, SignUpNavigator navigator) {
        // The navigator is stored in the fragment's listener field.
        instance.listener = navigator;
    }

    public static void setAnalytics(TermsFragment instance, AnalyticsTracker analytics) {
        // The tracker is stored in eventTracker.
        instance.eventTracker = analytics;
    }
}
