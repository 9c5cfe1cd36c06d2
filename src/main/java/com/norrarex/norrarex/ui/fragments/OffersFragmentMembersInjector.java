/*
 * Fills an OffersFragment's presenter and Navigator fields from two providers, presenter first,
 * with one get() on each provider per injection. injectMembers casts the instance to
 * OffersFragment, so any other type throws ClassCastException. The static setters assign a single
 * field directly, without going through a provider.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.presenter.offers.OffersContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersFragmentMembersInjector implements MembersInjector {
  private Provider<OffersContracts.OffersPresenter> presenterProvider;

  private Provider<Navigator> appServiceProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((OffersFragment) instance);
  }

  public void injectFragment(OffersFragment fragment) {
    setPresenter(fragment, presenterProvider.get());
    setAppService(fragment, appServiceProvider.get());
  }

  public static void setPresenter(OffersFragment fragment, OffersContracts.OffersPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void setAppService(OffersFragment fragment, Navigator appService) {
    fragment.appService = appService;
  }
}
