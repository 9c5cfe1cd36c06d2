/*
 * Fills the dependency fields of a BottomNavigationFragment from ten providers. injectMembers
 * casts its argument and delegates to injectFields, which calls get on each provider in a fixed
 * order. Each value goes to a static setter that writes one fragment field directly. The static
 * setters can also be called on their own to set a single field. The setter bodies, not the
 * provider names, show which fragment field each provider feeds: featureFlags ends in
 * bottomNavigation and userSession ends in crashlyticsService.
 */
package com.norrarex.bottomnavigation;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.crashreporting.CrashReporter;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.ui.activities.BottomNavPresenterContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BottomNavFragmentMembersInjector implements MembersInjector
{
  /**
   * Each provider is asked for a value once per injectFields call. Whether it returns a new or a
   * shared instance depends on that provider's binding.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private Provider<BottomNavPresenterContract> homeActivity;
  private Provider<SupportService> navigationHelper;
  private Provider<SessionStore> sharedPreferenceService;
  private Provider<BottomNavAnalytics> bottomNavAnalytics;
  private Provider<MessageReceiver> pushReceiver;
  private Provider<Navigator> featureFlags;
  private Provider<AppConfigService> appConfigService;
  private Provider<com.norrarex.norrarex.app.navigation.Navigator> appLifecycle;
  private Provider<CrashReporter> userSession;

  /**
   * Stores the providers without calling them, so no dependency is created until a fragment is
   * injected.
   */
  public BottomNavFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<BottomNavPresenterContract> homeActivity, Provider<SupportService> navigationHelper, Provider<SessionStore> sharedPreferenceService, Provider<BottomNavAnalytics> bottomNavAnalytics, Provider<MessageReceiver> pushReceiver, Provider<Navigator> featureFlags, Provider<AppConfigService> appConfigService, Provider<com.norrarex.norrarex.app.navigation.Navigator> appLifecycle, Provider<CrashReporter> userSession) {
    this.childFragmentInjector = childFragmentInjector;
    this.homeActivity = homeActivity;
    this.navigationHelper = navigationHelper;
    this.sharedPreferenceService = sharedPreferenceService;
    this.bottomNavAnalytics = bottomNavAnalytics;
    this.pushReceiver = pushReceiver;
    this.featureFlags = featureFlags;
    this.appConfigService = appConfigService;
    this.appLifecycle = appLifecycle;
    this.userSession = userSession;
  }

  public void injectMembers(Object object)
  {
    // Throws ClassCastException if given anything other than a BottomNavigationFragment.
    injectFields((BottomNavigationFragment)object);
  }

  public void injectFields(BottomNavigationFragment bottomNavigationFragment)
  {
    // Fields are set in this order. If a provider throws, the fields after it stay unset.
    injectChildFragmentInjector(bottomNavigationFragment, (DispatchingAndroidInjector)this.childFragmentInjector.get());
    injectHomeActivity(bottomNavigationFragment, this.homeActivity.get());
    injectNavigationHelper(bottomNavigationFragment, this.navigationHelper.get());
    injectSharedPreferenceService(bottomNavigationFragment, this.sharedPreferenceService.get());
    injectBottomNavAnalytics(bottomNavigationFragment, this.bottomNavAnalytics.get());
    injectPushReceiver(bottomNavigationFragment, this.pushReceiver.get());
    injectFeatureFlags(bottomNavigationFragment, this.featureFlags.get());
    injectAppConfigService(bottomNavigationFragment, this.appConfigService.get());
    injectAppLifecycle(bottomNavigationFragment, this.appLifecycle.get());
    injectUserSession(bottomNavigationFragment, this.userSession.get());
  }

  public static void injectChildFragmentInjector(BottomNavigationFragment bottomNavigationFragment, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector)
  {
    // Every setter writes the field directly, so each target field on BottomNavigationFragment
    // must stay accessible from this package; making one private breaks its setter.
    bottomNavigationFragment.fragmentInjector = dispatchingAndroidInjector;
  }

  public static void injectHomeActivity(BottomNavigationFragment bottomNavigationFragment, BottomNavPresenterContract presenter)
  {
    bottomNavigationFragment.presenter = presenter;
  }

  /**
   * The SupportService from the navigationHelper provider is stored in the fragment's
   * dataRepository field.
   */
  public static void injectNavigationHelper(BottomNavigationFragment bottomNavigationFragment, SupportService supportService)
  {
    bottomNavigationFragment.dataRepository = supportService;
  }

  public static void injectSharedPreferenceService(BottomNavigationFragment bottomNavigationFragment, SessionStore sessionStore)
  {
    bottomNavigationFragment.sessionRepository = sessionStore;
  }

  public static void injectBottomNavAnalytics(BottomNavigationFragment bottomNavigationFragment, BottomNavAnalytics bottomNavAnalytics)
  {
    bottomNavigationFragment.analytics = bottomNavAnalytics;
  }

  public static void injectPushReceiver(BottomNavigationFragment bottomNavigationFragment, MessageReceiver messageReceiver)
  {
    bottomNavigationFragment.messageReceiver = messageReceiver;
  }

  /**
   * Writes the Navigator from the featureFlags provider into the fragment's bottomNavigation
   * field.
   */
  public static void injectFeatureFlags(BottomNavigationFragment bottomNavigationFragment, Navigator navigator)
  {
    bottomNavigationFragment.bottomNavigation = navigator;
  }

  public static void injectAppConfigService(BottomNavigationFragment bottomNavigationFragment, AppConfigService appConfigService)
  {
    bottomNavigationFragment.appConfigService = appConfigService;
  }

  /**
   * Takes the app.navigation Navigator, a different type from the Navigator in injectFeatureFlags,
   * and stores it as appNavigation.
   */
  public static void injectAppLifecycle(BottomNavigationFragment bottomNavigationFragment, com.norrarex.norrarex.app.navigation.Navigator navigator)
  {
    bottomNavigationFragment.appNavigation = navigator;
  }

  /**
   * Stores the CrashReporter from the userSession provider as crashlyticsService.
   */
  public static void injectUserSession(BottomNavigationFragment bottomNavigationFragment, CrashReporter crashReporter)
  {
    bottomNavigationFragment.crashlyticsService = crashReporter;
  }
}
