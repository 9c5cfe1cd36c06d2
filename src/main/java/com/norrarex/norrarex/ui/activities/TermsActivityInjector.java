package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.terms.TermsContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Members injector for TermsActivity. It sets the presenter, analytics tracker, analytics strings
 * and fragment injector in that order, calling each provider once per injection.
 */
public final class TermsActivityInjector implements MembersInjector {
    private Provider<TermsContract.Presenter> presenterProvider;
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public TermsActivityInjector(Provider<TermsContract.Presenter> presenterProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings2> analyticsStringsProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any instance that is not a TermsActivity.
        injectFields((TermsActivity) instance);
    }

    public void injectFields(TermsActivity termsActivity) {
        setPresenter(termsActivity, presenterProvider.get());
        setAnalyticsService(termsActivity, analyticsServiceProvider.get());
        setAnalyticsStrings(termsActivity, analyticsStringsProvider.get());
        setFragmentInjector(termsActivity, fragmentInjectorProvider.get());
    }

    /**
     * The static setters assign package-visible fields directly. Each can be called on its own to
     * replace one dependency.
     */
    public static void setPresenter(TermsActivity termsActivity, TermsContract.Presenter presenter) {
        termsActivity.presenter = presenter;
    }

    public static void setAnalyticsService(TermsActivity termsActivity, AnalyticsTracker analyticsService) {
        termsActivity.analyticsService = analyticsService;
    }


    public static void setAnalyticsStrings(TermsActivity termsActivity, AnalyticsStrings2 analyticsStrings) {
        termsActivity.analyticsStrings = analyticsStrings;
    }


    public static void setFragmentInjector(TermsActivity termsActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        termsActivity.fragmentInjector = fragmentInjector;
    }
}
