/*
 * Dagger members injector for PlacesFragment. The constructor keeps three providers, and
 * injectMembers runs injectFields, which takes one value from each provider in the order
 * presenter, tracker, analytics-string service. Each value goes to the matching static setter. The
 * setters write straight into the fragment's fields, so those fields must be reachable from this
 * package.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.places.state.PlacesView;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesFragmentMembersInjector
    implements MembersInjector<PlacesFragment> {
  private Provider<PlacesView> presenterProvider;
  private Provider<ScreenAwareTracker> viewModelProvider;
  private Provider<AnalyticsStringService> utilsProvider;

  public PlacesFragmentMembersInjector(Provider<PlacesView> presenterProvider, Provider<ScreenAwareTracker> viewModelProvider, Provider<AnalyticsStringService> utilsProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(PlacesFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PlacesFragment instance) {
    // Each get() asks the provider again; whether that returns a new object or a shared one
    // depends on the provider's binding.
    setPresenter(instance, presenterProvider.get());
    setViewModel(instance, viewModelProvider.get());
    setUtils(instance, utilsProvider.get());
  }

  public static void setPresenter(PlacesFragment instance, PlacesView presenter) {
    instance.presenter = presenter;
  }

  public static void setViewModel(PlacesFragment instance, ScreenAwareTracker viewModel) {
    // The ScreenAwareTracker is stored in the fragment's analytics field.
    instance.analytics = viewModel;
  }

  public static void setUtils(PlacesFragment instance, AnalyticsStringService utils) {
    instance.analyticsStringService = utils;
  }
}
