/*
 * Dagger members injector for HomeActivity that fills four fields from four providers through
 * static setters, starting with the fragment injector. Provider and setter names do not match the
 * fields they feed. The ScreenAwareTracker from homeNavigatorProvider goes into screenTracker. The
 * Navigator from configProvider goes into appNavigator, and the ExperimentService from
 * routerProvider goes into experimentService.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ScreenAwareTracker> homeNavigatorProvider;

  private Provider<Navigator> configProvider;

  private Provider<ExperimentService> routerProvider;

  @Override
  public void injectMembers(HomeActivity instance) {
    injectDependencies(instance);
  }

  /**
   * Runs the four get() calls in the order listed; if one throws, the fields after it stay as they
   * were.
   */
  public void injectDependencies(HomeActivity instance) {
    setFragmentInjector(instance, fragmentInjectorProvider.get());
    setHomeNavigator(instance, homeNavigatorProvider.get());
    setConfig(instance, configProvider.get());
    setRouter(instance, routerProvider.get());
  }

  public static void setFragmentInjector(HomeActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setHomeNavigator(HomeActivity instance, ScreenAwareTracker homeNavigator) {
    instance.screenTracker = homeNavigator;
  }

  public static void setConfig(HomeActivity instance, Navigator config) {
    instance.appNavigator = config;
  }

  public static void setRouter(HomeActivity instance, ExperimentService router) {
    instance.experimentService = router;
  }
}
