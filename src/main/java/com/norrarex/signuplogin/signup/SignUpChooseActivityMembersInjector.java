/*
 * Fills the six dependency fields of a SignUpChooseActivity. injectMembers casts its argument and
 * delegates to injectActivity, which takes one value from each provider and passes it to a static
 * setter that assigns the matching field. Unlike the other activities injected in this package,
 * this one receives no presenter. The SupportService value is stored in the field named
 * zendeskService.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignUpChooseActivityMembersInjector
  implements MembersInjector
{
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<AnalyticsStrings2> analyticsStringsProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<Navigator> appNavigationProvider;
  private Provider<ExperimentService> experimentServiceProvider;
  private Provider<SupportService> zendeskServiceProvider;
  
  public static void setAnalyticsService(SignUpChooseActivity instance, AnalyticsTracker analyticsService)
  {
    instance.analyticsService = analyticsService;
  }
  
  public static void setAnalyticsStrings(SignUpChooseActivity instance, AnalyticsStrings2 analyticsStrings) {
    instance.analyticsStrings = analyticsStrings;
  }
  
  public static void setFragmentInjector(SignUpChooseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
  
  public static void setAppNavigation(SignUpChooseActivity instance, Navigator appNavigation) {
    instance.appNavigation = appNavigation;
  }
  
  public static void setExperimentService(SignUpChooseActivity instance, ExperimentService experimentService) {
    instance.experimentService = experimentService;
  }
  
  public static void setZendeskService(SignUpChooseActivity instance, SupportService zendeskService) {
    instance.zendeskService = zendeskService;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything other than a SignUpChooseActivity, before
    // any field is written.
    injectActivity((SignUpChooseActivity)instance);
  }
  
  public void injectActivity(SignUpChooseActivity activity)
  {
    // Providers are read in field declaration order with no null checks; if one get() throws, the
    // fields already assigned keep their values and the later ones stay unset.
    setAnalyticsService(activity, analyticsServiceProvider.get());
    setAnalyticsStrings(activity, analyticsStringsProvider.get());
    setFragmentInjector(activity, (DispatchingAndroidInjector)fragmentInjectorProvider.get());
    setAppNavigation(activity, appNavigationProvider.get());
    setExperimentService(activity, experimentServiceProvider.get());
    setZendeskService(activity, zendeskServiceProvider.get());
  }
}
