/*
 * Supplies SignUpPresenter instances to Dagger through SignUpModule. get() calls createPresenter,
 * which hands the stored module and twelve providers to createPresenterFromProviders. That static
 * method resolves every provider and passes the values to providePresenterNonNull, which calls the
 * module and rejects a null result. Nothing is cached, so each get() resolves every provider again
 * and builds a new presenter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService;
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

public final class SignUpPresenterFactory
  implements Factory<SignUpContract.SignUpPresenter>
{
  /**
   * The module whose providePresenter does the construction; this factory only gathers its
   * arguments.
   */
  private SignUpModule module;
  /**
   * Supplies the activity that SignUpModule uses as the presenter's view, its event source and the
   * input for its ConnectivityMonitor.
   */
  private Provider<SignUpActivity> activityProvider;
  private Provider<ExperimentService> experimentServiceProvider;
  private Provider<SessionRepository> signUpInteractorProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<AnalyticsStrings2> analyticsStringValueProvider;
  private Provider<KeyValueStore> sharedPreferenceServiceProvider;
  private Provider<ScreenAwareTracker> mixPanelServiceProvider;
  private Provider<SupportService> zendeskServiceProvider;
  private Provider<AppConfigService> appConfigServiceProvider;
  private Provider<EmailDomainCheckSource> domainVerificationInteractorProvider;
  private Provider<SessionStore> securedPreferenceServiceProvider;
  /**
   * Supplies the ContentFlagApi, the last constructor argument of SignUpPresenter.
   */
  private Provider<ContentFlagApi> contentFlagRequesterProvider;
  
  @Override
  public SignUpContract.SignUpPresenter get()
  {
    // Delegates without caching, so two get() calls produce two distinct presenters.
    return createPresenter();
  }
  
  public SignUpContract.SignUpPresenter createPresenter()
  {
    // Passes the instance fields unchanged; the split into static methods lets the same path run
    // with a module and providers supplied by the caller.
    return createPresenterFromProviders(module, activityProvider, experimentServiceProvider, signUpInteractorProvider, analyticsServiceProvider, analyticsStringValueProvider, sharedPreferenceServiceProvider, mixPanelServiceProvider, zendeskServiceProvider, appConfigServiceProvider, domainVerificationInteractorProvider, securedPreferenceServiceProvider, contentFlagRequesterProvider);
  }
  
  public static SignUpContract.SignUpPresenter createPresenterFromProviders(SignUpModule module, Provider<SignUpActivity> activityProvider, Provider<ExperimentService> experimentServiceProvider, Provider<SessionRepository> signUpInteractorProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings2> analyticsStringValueProvider, Provider<KeyValueStore> sharedPreferenceServiceProvider, Provider<ScreenAwareTracker> mixPanelServiceProvider, Provider<SupportService> zendeskServiceProvider, Provider<AppConfigService> appConfigServiceProvider, Provider<EmailDomainCheckSource> domainVerificationInteractorProvider, Provider<SessionStore> securedPreferenceServiceProvider, Provider<ContentFlagApi> contentFlagRequesterProvider)
  {
    // Providers are resolved left to right in parameter order, and if one throws, the later ones
    // are not called and no presenter is built. For example, if analyticsServiceProvider fails,
    // the activity, experiment and interactor providers have run, but analyticsStringValueProvider
    // onward have not.
    return providePresenterNonNull(module, activityProvider.get(), experimentServiceProvider.get(), signUpInteractorProvider.get(), analyticsServiceProvider.get(), analyticsStringValueProvider.get(), sharedPreferenceServiceProvider.get(), mixPanelServiceProvider.get(), zendeskServiceProvider.get(), appConfigServiceProvider.get(), domainVerificationInteractorProvider.get(), securedPreferenceServiceProvider.get(), contentFlagRequesterProvider.get());
  }
  
  public static SignUpContract.SignUpPresenter providePresenterNonNull(SignUpModule module, SignUpActivity activity, ExperimentService experimentService, SessionRepository signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue, KeyValueStore sharedPreferenceService, ScreenAwareTracker mixPanelService, SupportService zendeskService, AppConfigService appConfigService, EmailDomainCheckSource domainVerificationInteractor, SessionStore securedPreferenceService, ContentFlagApi contentFlagRequester)
  {
    // Arguments are passed in SignUpModule.providePresenter's parameter order. If the module
    // returns null, checkNotNull throws NullPointerException with this message rather than handing
    // null to Dagger.
    return Preconditions.checkNotNull(module.providePresenter(activity, experimentService, signUpInteractor, analyticsService, analyticsStringValue, sharedPreferenceService, mixPanelService, zendeskService, appConfigService, domainVerificationInteractor, securedPreferenceService, contentFlagRequester), "Cannot return null from a non-@Nullable @Provides method");
  }
}
