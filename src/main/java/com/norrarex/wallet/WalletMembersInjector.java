/*
 * Fills a WalletFragment's injected fields from eight providers. injectMembers delegates to
 * injectFields, which resolves each provider once and assigns the value through a matching static
 * setter, in the order android injector, presenter, analytics, analytics strings, receiver, app
 * config, experiment service, navigator. Each static setter writes exactly one fragment field and
 * can be called on its own.
 */
package com.norrarex.wallet;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WalletMembersInjector implements MembersInjector<WalletFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private Provider<WalletPresenter> presenter;

  private Provider<AnalyticsTracker> analytics;

  private Provider<AnalyticsStrings2> analyticsStrings;

  private Provider<MessageReceiver> receiver;

  private Provider<AppConfigService2> appConfigService;

  private Provider<ExperimentService> experimentService;

  private Provider<WalletNavigator> navigator;

  @Override
  public void injectMembers(WalletFragment instance) {
    injectFields(instance);
  }

  public void injectFields(WalletFragment instance) {
    // Each get runs just before its assignment, so if a provider throws, the fields set earlier
    // stay set and the later ones stay unassigned.
    injectAndroidInjector(instance, androidInjector.get());
    injectPresenter(instance, presenter.get());
    injectAnalytics(instance, analytics.get());
    injectAnalyticsStrings(instance, analyticsStrings.get());
    injectReceiver(instance, receiver.get());
    injectAppConfig(instance, appConfigService.get());
    injectExperimentService(instance, experimentService.get());
    injectNavigator(instance, navigator.get());
  }

  public static void injectAndroidInjector(
      WalletFragment instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }

  public static void injectPresenter(WalletFragment instance, WalletPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(WalletFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsStrings(
      WalletFragment instance, AnalyticsStrings2 analyticsStrings) {
    // Stored in the fragment's analyticsStringValue field.
    instance.analyticsStringValue = analyticsStrings;
  }

  public static void injectReceiver(WalletFragment instance, MessageReceiver receiver) {
    instance.messageReceiver = receiver;
  }

  public static void injectAppConfig(WalletFragment instance,
      AppConfigService2 appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectExperimentService(
      WalletFragment instance, ExperimentService experimentService) {
    instance.experimentService = experimentService;
  }

  /**
   * The navigator is stored in the fragment's walletTabListener field.
   */
  public static void injectNavigator(WalletFragment instance, WalletNavigator navigator) {
    instance.walletTabListener = navigator;
  }
}
