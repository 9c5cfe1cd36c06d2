/*
 * Fills the dependency fields of a SignUpActivityV2 from seven providers. injectMembers casts its
 * argument and delegates to injectActivity, which takes one value from each provider and passes it
 * to a static setter that writes the matching field. Setter and field names do not always match:
 * setAppConfigService writes the activity's appConfig field. Because the setters assign directly,
 * those fields must be visible within this package.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.signup.presenter.ProfileContract;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignUpActivityV2MembersInjector
  implements MembersInjector
{
  private Provider<ProfileContract.ProfilePresenter> presenterProvider;
  private Provider<AppConfigService2> appConfigServiceProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<Navigator> appNavigationProvider;
  private Provider<AnalyticsStrings2> analyticsStringValueProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> androidFragmentInjectorProvider;
  private Provider<SessionStore> securePreferenceProvider;

  public static void setPresenter(SignUpActivityV2 instance, ProfileContract.ProfilePresenter presenter)
  {
    instance.presenter = presenter;
  }

  public static void setAppConfigService(SignUpActivityV2 instance, AppConfigService2 appConfigService) {
    instance.appConfig = appConfigService;
  }

  public static void setAnalyticsService(SignUpActivityV2 instance, AnalyticsTracker analyticsService) {
    instance.analytics = analyticsService;
  }

  public static void setAppNavigation(SignUpActivityV2 instance, Navigator appNavigation) {
    instance.appNavigation = appNavigation;
  }

  public static void setAnalyticsStringValue(SignUpActivityV2 instance, AnalyticsStrings2 analyticsStringValue) {
    instance.analyticsStringValue = analyticsStringValue;
  }

  public static void setFragmentInjector(SignUpActivityV2 instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setSecurePreference(SignUpActivityV2 instance, SessionStore securePreference) {
    instance.securePreference = securePreference;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything other than a SignUpActivityV2, before any
    // field is written.
    injectActivity((SignUpActivityV2)instance);
  }

  public void injectActivity(SignUpActivityV2 activity)
  {
    // Values are assigned in field declaration order without null checks; if one provider's get()
    // throws, the fields set before it keep their new values and the rest stay untouched. For
    // example, a failure in analyticsServiceProvider leaves presenter and appConfig set but
    // appNavigation unset.
    setPresenter(activity, presenterProvider.get());
    setAppConfigService(activity, appConfigServiceProvider.get());
    setAnalyticsService(activity, analyticsServiceProvider.get());
    setAppNavigation(activity, appNavigationProvider.get());
    setAnalyticsStringValue(activity, analyticsStringValueProvider.get());
    setFragmentInjector(activity, (DispatchingAndroidInjector)androidFragmentInjectorProvider.get());
    setSecurePreference(activity, securePreferenceProvider.get());
  }
}
