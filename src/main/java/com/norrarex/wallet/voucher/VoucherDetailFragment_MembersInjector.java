/*
 * Fills five public VoucherFragment fields from their providers in a fixed order: presenter,
 * analytics, appConfigSerivce, appNavigator, then experimentService. injectMembers casts its
 * argument, so any other type fails with ClassCastException. Each injection asks every provider
 * anew.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherDetailFragment_MembersInjector implements MembersInjector {
  private Provider<VoucherDetailPresenter> presenterProvider;

  /**
   * shareInteractorProvider supplies the AnalyticsTracker that setShareInteractor writes to the
   * analytics field.
   */
  private Provider<AnalyticsTracker> shareInteractorProvider;

  private Provider<AppConfigService> appConfigProvider;

  /**
   * preferencesProvider supplies the Navigator stored in appNavigator. navigatorProvider, just
   * below, supplies the ExperimentService stored in experimentService.
   */
  private Provider<Navigator> preferencesProvider;

  private Provider<ExperimentService> navigatorProvider;

  @Override
  public void injectMembers(Object instance) {
    injectVoucherFragment((VoucherFragment) instance);
  }

  public void injectVoucherFragment(VoucherFragment instance) {
    setPresenter(instance, presenterProvider.get());
    setShareInteractor(instance, shareInteractorProvider.get());
    setAppConfigService(instance, appConfigProvider.get());
    setPreferences(instance, preferencesProvider.get());
    setNavigator(instance, navigatorProvider.get());
  }

  public static void setPresenter(VoucherFragment instance, VoucherDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setShareInteractor(VoucherFragment instance, AnalyticsTracker shareInteractor) {
    instance.analytics = shareInteractor;
  }

  public static void setAppConfigService(VoucherFragment instance, AppConfigService appConfigService) {
    instance.appConfigSerivce = appConfigService;
  }

  public static void setPreferences(VoucherFragment instance, Navigator preferences) {
    instance.appNavigator = preferences;
  }

  public static void setNavigator(VoucherFragment instance, ExperimentService navigator) {
    instance.experimentService = navigator;
  }
}
