/*
 * Dagger members injector that sets the four injected fields of WalletAboutLoyaltyActivity:
 * presenter, fragment injector, analytics tracker and analytics strings. injectMembers delegates
 * to inject, which takes one value from each provider and passes it to a static setter that writes
 * the field directly. Each static setter can also be called alone to set a single field, for
 * example with a test double.
 */
package com.norrarex.wallet.walletLoyalty;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WalletAboutLoyaltyActivityMembersInjector implements MembersInjector<WalletAboutLoyaltyActivity> {
    private Provider<WalletLoyaltyContract.LoyaltyPresenter> presenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AnalyticsStrings2> analyticsStringProvider;

  @Override

  public void injectMembers(WalletAboutLoyaltyActivity instance) {
    inject(instance);
  }

  /**
   * Providers are read in a fixed order, one get each per injection. A provider that creates new
   * objects therefore gives each activity instance its own presenter and other values.
   */
  public void inject(com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity instance) {
     injectPresenter(instance, presenterProvider.get());
     injectFragmentInjector(instance, fragmentInjectorProvider.get());
     injectAnalytics(instance, analyticsProvider.get());
     injectAnalyticsString(instance, analyticsStringProvider.get());
  }

  public static void injectPresenter(com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity instance, WalletLoyaltyContract.LoyaltyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentInjector(com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectAnalytics(com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsString(com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity instance, AnalyticsStrings2 analyticsString) {
    instance.analyticsStrings = analyticsString;
  }
}
