/*
 * Fills a RetailerBannersFragment's presenter and AppConfigService2 fields from two providers,
 * presenter first, with one get() on each provider per injection. injectMembers casts the instance
 * to RetailerBannersFragment, so any other type throws ClassCastException. The fragment reads both
 * fields in onViewCreated, so this must run before then, which onCreate ensures by injecting
 * before anything else.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.banners.BannerContract;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerBannersFragmentMembersInjector implements MembersInjector {
  private Provider<BannerContract.BannerPresenterContract> presenterProvider;

  private Provider<AppConfigService2> appConfigServiceProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((RetailerBannersFragment) instance);
  }

  public void injectFragment(RetailerBannersFragment fragment) {
    setPresenter(fragment, presenterProvider.get());
    setAppConfigService(fragment, appConfigServiceProvider.get());
  }

  public static void setPresenter(RetailerBannersFragment fragment,
      BannerContract.BannerPresenterContract presenter) {
    fragment.presenter = presenter;
  }

  public static void setAppConfigService(RetailerBannersFragment fragment,
      AppConfigService2 appConfigService) {
    fragment.appConfigService = appConfigService;
  }
}
