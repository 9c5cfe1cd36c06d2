/*
 * Fills SettingsFragment2's five injected fields from Dagger providers. injectMembers delegates to
 * injectFields, which calls each provider's get once per injection, in this order: presenter,
 * analytics, navigator, experiment service, app config. Each value goes to a static setter that
 * writes the public field directly. The providers are stored once at construction and reused for
 * every fragment injected, so whether values are shared or fresh depends on the providers
 * themselves.
 */
package com.norrarex.norrarex.settings2;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.settings.presenter.SettingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector2 implements MembersInjector<SettingsFragment2> {
    private Provider<SettingsContract.Presenter> presenterProvider;
    private Provider<SettingsContract.SettingsAnalytics> analyticsProvider;
    private Provider<Navigator> appNavigatorProvider;
    private Provider<ExperimentService> experimentServiceProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;

    /**
     * Providers are stored as given. A null provider fails only when injectFields calls get on it.
     */
    public SettingsFragmentMembersInjector2(Provider<SettingsContract.Presenter> presenterProvider, Provider<SettingsContract.SettingsAnalytics> analyticsProvider, Provider<Navigator> appNavigatorProvider, Provider<ExperimentService> experimentServiceProvider, Provider<AppConfigService2> appConfigServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
    }

    public void injectMembers(SettingsFragment2 SettingsFragment){
        injectFields(SettingsFragment);
    }

    /**
     * No field is set conditionally. If a provider throws, the fields before it are already
     * assigned and the ones after it stay untouched.
     */
    public void injectFields(SettingsFragment2 SettingsFragment){
        setPresenter(SettingsFragment,presenterProvider.get());
        setAnalytics(SettingsFragment,analyticsProvider.get());
        setAppNavigator(SettingsFragment,appNavigatorProvider.get());
        setExperimentService(SettingsFragment,experimentServiceProvider.get());
        setAppConfigService(SettingsFragment,appConfigServiceProvider.get());
    }

    /**
     * Static, so each setter works on any fragment instance. Each one overwrites its field, so
     * injecting twice replaces the earlier values.
     */
    public static void setPresenter(SettingsFragment2 instance, SettingsContract.Presenter presenter){
        instance.presenter = presenter;
    }
    public static void setAnalytics(SettingsFragment2 instance, SettingsContract.SettingsAnalytics analytics){
        instance.analytics = analytics;
    }
    public static  void setAppNavigator(SettingsFragment2 instance, Navigator appNavigator){
        instance.appNavigator = appNavigator;
    }
    public static void setExperimentService(SettingsFragment2 instance, ExperimentService experimentService)
    {
        instance.experimentService = experimentService;
    }
    public static void setAppConfigService(SettingsFragment2 instance, AppConfigService2 appConfigService)
    {
        instance.appConfigService = appConfigService;
    }

}
