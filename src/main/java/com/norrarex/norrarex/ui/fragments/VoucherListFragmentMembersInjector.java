/*
 * Dagger members injector that fills four fields of a VoucherListFragment, namely presenter,
 * analytics tracker, analytics strings and app config service, each from its own provider in that
 * order.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.voucheroffers.VoucherOffersContract;
import com.norrarex.norrarex.services.AppConfigServiceInterface;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherListFragmentMembersInjector implements MembersInjector {
  private Provider<VoucherOffersContract.Presenter> presenterProvider;

  private Provider<ScreenAwareTracker> trackerProvider;

  private Provider<AnalyticsStrings2> utilsProvider;

  private Provider<AppConfigServiceInterface> apiProvider;

  @Override
  public void injectMembers(Object instance) {
    // Casts the target, so any other type throws ClassCastException.
    injectFields((VoucherListFragment) instance);
  }

  /**
   * The setter names differ from the fields they write: setTracker writes analytics, setUtils
   * writes analyticsStrings, and setApi writes appConfigServiceInterface.
   */
  public void injectFields(VoucherListFragment instance) {
    setPresenter(instance, presenterProvider.get());
    setTracker(instance, trackerProvider.get());
    setUtils(instance, utilsProvider.get());
    setApi(instance, apiProvider.get());
  }

  public static void setPresenter(VoucherListFragment instance,
      VoucherOffersContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void setTracker(VoucherListFragment instance, ScreenAwareTracker tracker) {
    instance.analytics = tracker;
  }

  public static void setUtils(VoucherListFragment instance, AnalyticsStrings2 utils) {
    instance.analyticsStrings = utils;
  }

  public static void setApi(VoucherListFragment instance, AppConfigServiceInterface api) {
    instance.appConfigServiceInterface = api;
  }
}
