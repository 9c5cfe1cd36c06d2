/*
 * Dagger members injector that sets the six injected fields of WalletLoyaltyFragment: presenter,
 * analytics tracker, analytics strings, main navigator, app config service and experiment service.
 * injectMembers delegates to inject, which takes one value from each provider and passes it to the
 * matching static setter, a plain field write. The fragment's getters throw while a field is null,
 * so a field left unset here shows up as UninitializedPropertyAccessException on first use.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletLoyaltyFragmentMembersInjector implements MembersInjector<WalletLoyaltyFragment> {
    private Provider<AboutLoyaltyPresenter> presenterProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AnalyticsStrings2> analyticsStringProvider;
    private Provider<Navigator> mainNavigatorProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;
    private Provider<ExperimentService> userServiceProvider;

  @Override

  public void injectMembers(WalletLoyaltyFragment instance) {
    inject(instance);
  }

  /**
   * Fields are filled in the order listed, with one provider get each. A provider that throws
   * leaves every field after it unset.
   */
  public void inject(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance) {
     injectPresenter(instance, presenterProvider.get());
     injectAnalytics(instance, analyticsProvider.get());
     injectAnalyticsString(instance, analyticsStringProvider.get());
     injectMainNavigator(instance, mainNavigatorProvider.get());
     injectAppConfigService(instance, appConfigServiceProvider.get());
     injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Each static setter writes one field and can be called alone, for example to put a test double
   * in place.
   */
  public static void injectPresenter(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance, AboutLoyaltyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsString(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance, AnalyticsStrings2 analyticsString) {
    instance.analyticsString = analyticsString;
  }

  public static void injectMainNavigator(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance, Navigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectAppConfigService(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance, AppConfigService2 appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectUserService(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment instance, ExperimentService userService) {
    instance.userService = userService;
  }
}
