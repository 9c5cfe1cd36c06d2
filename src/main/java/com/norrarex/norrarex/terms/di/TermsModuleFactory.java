/*
 * Dagger factory that produces the privacy-settings presenter from TermsModule each time get() is
 * called. The constructor stores the module and five providers. get() then runs
 * createTermsPresenter(), which hands them to a static helper that resolves every provider and
 * passes the resulting instances to a second static helper. That last helper calls
 * TermsModule.provideTermsPresenter and throws if it returns null.
 */
package com.norrarex.norrarex.terms.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.SettingsPrivacyContract.SettingsPrivacyPresenter;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsModuleFactory implements Factory {
  private TermsModule module;
  private Provider<PrivacySettingsFragment> fragmentProvider;
  private Provider<TermsApi> termsRequesterProvider;
  private Provider<AppConfigService2> appConfigProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<AnalyticsStrings2> analyticsValuesProvider;

  /**
   * Takes the module and providers in the same order as the module method's parameters; no
   * provider is queried here, only stored for later get() calls.
   */
  public TermsModuleFactory(TermsModule module, Provider<PrivacySettingsFragment> fragmentProvider, Provider<TermsApi> termsRequesterProvider, Provider<AppConfigService2> appConfigProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings2> analyticsValuesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.termsRequesterProvider = termsRequesterProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsValuesProvider = analyticsValuesProvider;
  }

  @Override
  public Object get() {
    return createTermsPresenter();
  }

  public SettingsPrivacyPresenter createTermsPresenter() {
    return injectTermsPresenterFromProviders(
        module,
        fragmentProvider,
        termsRequesterProvider,
        appConfigProvider,
        analyticsServiceProvider,
        analyticsValuesProvider);
  }

  /**
   * Each provider's get() runs once per presenter, in parameter order, so the presenter receives
   * whatever instance each provider returns at call time.
   */
  public static SettingsPrivacyPresenter injectTermsPresenterFromProviders(
      TermsModule module,
      Provider<PrivacySettingsFragment> fragmentProvider,
      Provider<TermsApi> termsRequesterProvider,
      Provider<AppConfigService2> appConfigProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AnalyticsStrings2> analyticsValuesProvider) {
    return provideTermsPresenterChecked(
        module,
        fragmentProvider.get(),
        termsRequesterProvider.get(),
        appConfigProvider.get(),
        analyticsServiceProvider.get(),
        analyticsValuesProvider.get());
  }

  /**
   * Static and taking resolved instances, so it can run without a factory object once the
   * arguments are already available.
   */
  public static SettingsPrivacyPresenter provideTermsPresenterChecked(
      TermsModule module,
      PrivacySettingsFragment fragment,
      TermsApi termsRequester,
      AppConfigService2 appConfig,
      AnalyticsTracker analyticsService,
      AnalyticsStrings2 analyticsValues) {
    // Turns a null from the module into an exception carrying this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(
        module.provideTermsPresenter(
            fragment, termsRequester, appConfig, analyticsService, analyticsValues),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
