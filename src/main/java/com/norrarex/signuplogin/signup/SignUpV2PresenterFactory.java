/*
 * Supplies ProfilePresenter instances to Dagger through SignUpV2Module. get() calls
 * createPresenter, which hands the stored module and eleven providers to
 * createPresenterFromProviders. That static method resolves every provider and passes the values
 * to providePresenterNonNull, which calls the module and rejects a null result. Nothing is cached,
 * so each get() resolves all providers again and builds a new presenter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.ProfileContract;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpV2PresenterFactory
  implements Factory<ProfileContract.ProfilePresenter>
{
  /**
   * The module whose providePresenter builds the SignUpPresenter2; this factory only gathers its
   * arguments.
   */
  private SignUpV2Module module;
  /**
   * Supplies the activity that SignUpV2Module uses as the presenter's view, its event source and
   * the input for its ConnectivityMonitor.
   */
  private Provider<SignUpActivityV2> activityProvider;
  private Provider<ExperimentService> experimentServiceProvider;
  private Provider<SessionRepository> signUpInteractorProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<AnalyticsStrings2> analyticsStringValueProvider;
  private Provider<KeyValueStore> sharedPreferenceServiceProvider;
  private Provider<ScreenAwareTracker> mixPanelServiceProvider;
  private Provider<SupportService> zendeskServiceProvider;
  /**
   * Typed as AppConfigService2, matching SignUpV2Module's parameter.
   */
  private Provider<AppConfigService2> appConfigServiceProvider;
  private Provider<EmailDomainCheckSource> domainVerificationInteractorProvider;
  private Provider<SessionStore> securedPreferenceServiceProvider;
  
  @Override
  public ProfileContract.ProfilePresenter get()
  {
    // Delegates without caching, so every get() yields a distinct presenter.
    return createPresenter();
  }
  
  public ProfileContract.ProfilePresenter createPresenter()
  {
    // Passes the instance fields unchanged; the static methods let the same path run with a
    // caller's own module and providers.
    return createPresenterFromProviders(module, activityProvider, experimentServiceProvider, signUpInteractorProvider, analyticsServiceProvider, analyticsStringValueProvider, sharedPreferenceServiceProvider, mixPanelServiceProvider, zendeskServiceProvider, appConfigServiceProvider, domainVerificationInteractorProvider, securedPreferenceServiceProvider);
  }
  
  public static ProfileContract.ProfilePresenter createPresenterFromProviders(SignUpV2Module module, Provider<SignUpActivityV2> activityProvider, Provider<ExperimentService> experimentServiceProvider, Provider<SessionRepository> signUpInteractorProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings2> analyticsStringValueProvider, Provider<KeyValueStore> sharedPreferenceServiceProvider, Provider<ScreenAwareTracker> mixPanelServiceProvider, Provider<SupportService> zendeskServiceProvider, Provider<AppConfigService2> appConfigServiceProvider, Provider<EmailDomainCheckSource> domainVerificationInteractorProvider, Provider<SessionStore> securedPreferenceServiceProvider)
  {
    // Providers are resolved left to right in parameter order, and a throwing get() stops the
    // chain before the module is called. For example, if mixPanelServiceProvider throws, the six
    // providers before it have already run and the four after it are skipped.
    return providePresenterNonNull(module, activityProvider.get(), experimentServiceProvider.get(), signUpInteractorProvider.get(), analyticsServiceProvider.get(), analyticsStringValueProvider.get(), sharedPreferenceServiceProvider.get(), mixPanelServiceProvider.get(), zendeskServiceProvider.get(), appConfigServiceProvider.get(), domainVerificationInteractorProvider.get(), securedPreferenceServiceProvider.get());
  }
  
  public static ProfileContract.ProfilePresenter providePresenterNonNull(SignUpV2Module module, SignUpActivityV2 activity, ExperimentService experimentService, SessionRepository signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue, KeyValueStore sharedPreferenceService, ScreenAwareTracker mixPanelService, SupportService zendeskService, AppConfigService2 appConfigService, EmailDomainCheckSource domainVerificationInteractor, SessionStore securedPreferenceService)
  {
    // Arguments follow SignUpV2Module.providePresenter's parameter order. If the module returns
    // null, checkNotNull throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(module.providePresenter(activity, experimentService, signUpInteractor, analyticsService, analyticsStringValue, sharedPreferenceService, mixPanelService, zendeskService, appConfigService, domainVerificationInteractor, securedPreferenceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
