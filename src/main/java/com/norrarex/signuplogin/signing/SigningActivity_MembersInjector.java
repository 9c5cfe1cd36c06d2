/*
 * Fills the injected fields of SigningActivity from Dagger providers. injectMembers delegates to
 * injectFields, which calls get() on each of the six providers in a fixed order. It hands each
 * value to a static setter that writes exactly one activity field. The setters are public and
 * static, so a single field can also be set on its own without the providers.
 */
package com.norrarex.signuplogin.signing;

import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.signing.SigningContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SigningActivity_MembersInjector implements MembersInjector<SigningActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<AnalyticsStrings2> analyticsStrings;
    private Provider<AppConfigService2> appConfigService;
    private Provider<ExperimentService> experimentService;
    private Provider<SigningContract.SigningPresenter> signingPresenter;

    @Override
    public void injectMembers(SigningActivity instance) {
        injectFields(instance);
    }

    /**
     * Each provider is asked again on every injection, so whether the activity gets a shared or a
     * fresh object depends on that provider's scope. The presenter is obtained last.
     */
    public void injectFields(SigningActivity instance) {
        injectFragmentInjector(instance, fragmentInjector.get());
        injectAnalyticsService(instance, analyticsService.get());
        injectAnalyticsStrings(instance, analyticsStrings.get());
        injectAppConfigService(instance, appConfigService.get());
        injectExperimentService(instance, experimentService.get());
        injectSigningPresenter(instance, signingPresenter.get());
    }

    public static void injectFragmentInjector(SigningActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // This assigns the activity field directly, so the field must be visible to this package
        // rather than private.
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectAnalyticsService(SigningActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectAnalyticsStrings(SigningActivity instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void injectAppConfigService(SigningActivity instance, AppConfigService2 appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void injectExperimentService(SigningActivity instance, ExperimentService experimentService) {
        instance.experimentService = experimentService;
    }

    public static void injectSigningPresenter(SigningActivity instance, SigningContract.SigningPresenter presenter) {
        // The setter is named for signingPresenter but writes the activity's field called
        // presenter. Renaming either side breaks this assignment.
        instance.presenter = presenter;
    }
}
