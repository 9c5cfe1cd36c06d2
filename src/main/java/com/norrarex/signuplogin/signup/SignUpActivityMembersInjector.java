/*
 * Fills the dependency fields of a SignUpActivity from seven providers. injectMembers casts its
 * argument and delegates to injectActivity, which takes one value from each provider and passes it
 * to a static setter that writes the matching activity field. The setters assign directly, so
 * those fields must be visible within this package, and each setter can also be called alone to
 * set a single field.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigProvider;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignUpActivityMembersInjector
  implements MembersInjector
{
  /**
   * injectActivity calls get() on this once per activity, so whether activities share a presenter
   * depends only on what the provider returns.
   */
  private Provider<SignUpContract.SignUpPresenter> presenterProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<Navigator> appNavigationProvider;
  private Provider<AnalyticsStrings2> analyticsStringValueProvider;
  private Provider<AppConfigProvider> appConfigServiceProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<SessionStore> securePreferenceProvider;
  
  public static void setPresenter(SignUpActivity instance, SignUpContract.SignUpPresenter presenter)
  {
    instance.presenter = presenter;
  }

  public static void setAnalyticsService(SignUpActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void setAppNavigation(SignUpActivity instance, Navigator appNavigation) {
    instance.appNavigation = appNavigation;
  }

  public static void setAnalyticsStringValue(SignUpActivity instance, AnalyticsStrings2 analyticsStringValues) {
    instance.analyticsStringValue = analyticsStringValues;
  }

  public static void setAppConfigService(SignUpActivity instance, AppConfigProvider appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void setFragmentInjector(SignUpActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setSecurePreference(SignUpActivity instance, SessionStore securePreference) {
    instance.securePreference = securePreference;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything other than a SignUpActivity, before any
    // field is written.
    injectActivity((SignUpActivity)instance);
  }

  public void injectActivity(SignUpActivity activity)
  {
    // Fields are assigned in declaration order with no null checks, so a null from a provider is
    // stored as is; if a get() throws, the fields set before it stay assigned and the later ones
    // stay untouched.
    setPresenter(activity, presenterProvider.get());
    setAnalyticsService(activity, analyticsServiceProvider.get());
    setAppNavigation(activity, appNavigationProvider.get());
    setAnalyticsStringValue(activity, analyticsStringValueProvider.get());
    setAppConfigService(activity, appConfigServiceProvider.get());
    setFragmentInjector(activity, (DispatchingAndroidInjector)fragmentInjectorProvider.get());
    setSecurePreference(activity, securePreferenceProvider.get());
  }
}
