/*
 * Dagger factory that produces a PreferencesContract.Presenter on each get. The constructor stores
 * the module and one Provider per argument. get delegates to create, which passes those providers
 * to provideFromProviders. That method resolves each provider once and hands the values to
 * proxyProvide, which calls the module method and rejects a null result. The static methods let
 * callers build a presenter from providers or from plain values without a factory instance.
 */
package com.norrarex.norrarex.preferences.di;

import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.userpreferences.ui.PreferenceLinks;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.preferences.ui.PreferencesContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result to the
 * presenter type.
 */
public final class PreferencesPresenterFactory implements Factory {
    private PreferencesModule module;
    private Provider<UserPreferencesFragment> fragmentProvider;
    private Provider<PreferenceGateway> interactorProvider;
    private Provider<AnalyticsTracker> analyticsServiceInterfaceProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;
    private Provider<PreferenceLinks> privacyPolicyProvider;

    /**
     * Stores the providers without resolving them; nothing is fetched until get or create runs.
     */
    public PreferencesPresenterFactory(PreferencesModule module, Provider<UserPreferencesFragment> fragmentProvider, Provider<PreferenceGateway> interactorProvider, Provider<AnalyticsTracker> analyticsServiceInterfaceProvider, Provider<AnalyticsStrings2> analyticsStringsProvider, Provider<AppConfigService2> appConfigServiceProvider, Provider<PreferenceLinks> privacyPolicyProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsServiceInterfaceProvider = analyticsServiceInterfaceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.privacyPolicyProvider = privacyPolicyProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Each call resolves every provider again and goes through the module, which constructs a new
     * PreferencesPresenterImpl each time.
     */
    public PreferencesContract.Presenter create() {
        return provideFromProviders(
                module,
                fragmentProvider,
                interactorProvider,
                analyticsServiceInterfaceProvider,
                analyticsStringsProvider,
                appConfigServiceProvider,
                privacyPolicyProvider
        );
    }

    /**
     * Providers are resolved in argument order: fragment, gateway, tracker, strings, config,
     * links. A provider that throws stops the build before the module method runs.
     */
    public static PreferencesContract.Presenter provideFromProviders(PreferencesModule module, Provider<UserPreferencesFragment> fragmentProvider, Provider<PreferenceGateway> interactorProvider, Provider<AnalyticsTracker> analyticsServiceInterfaceProvider, Provider<AnalyticsStrings2> analyticsStringsProvider, Provider<AppConfigService2> appConfigServiceProvider, Provider<PreferenceLinks> privacyPolicyProvider) {
        return proxyProvide(
                module,
                fragmentProvider.get(),
                interactorProvider.get(),
                analyticsServiceInterfaceProvider.get(),
                analyticsStringsProvider.get(),
                appConfigServiceProvider.get(),
                privacyPolicyProvider.get()
        );
    }

    public static PreferencesContract.Presenter proxyProvide(
            PreferencesModule instance,
            UserPreferencesFragment fragment,
            PreferenceGateway interactor,
            AnalyticsTracker analyticsServiceInterface,
            AnalyticsStrings2 analyticsStrings,
            AppConfigService2 appConfigService,
            PreferenceLinks privacyPolicyUrlProvider
    ) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returned null; otherwise it returns the presenter unchanged.
        return Preconditions.checkNotNull(
                instance.providePreferencesPresenter(fragment, interactor, analyticsServiceInterface, analyticsStrings, appConfigService, privacyPolicyUrlProvider),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
