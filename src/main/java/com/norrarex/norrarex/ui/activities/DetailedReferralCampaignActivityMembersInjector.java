/*
 * Dagger members injector that fills five fields of a DetailedReferralCampaignAlligatorActivity
 * from five providers. injectMembers delegates to injectDependencies, which pulls one value from
 * each provider and hands it to a static setter. Each setter writes an activity field directly, so
 * those fields must be visible within this package. Some setter names differ from the fields they
 * write: setSessionManager fills appConfigService and setPreferences fills analyticsStrings.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.referral.ReferralContract.ReferralPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DetailedReferralCampaignActivityMembersInjector implements MembersInjector<DetailedReferralCampaignAlligatorActivity> {
  private Provider<AppConfigService2> sessionManagerProvider;

  private Provider<ReferralPresenter> presenterProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the AnalyticsStrings2 that setPreferences writes into analyticsStrings.
   */
  private Provider<AnalyticsStrings2> preferencesProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  @Override
  public void injectMembers(DetailedReferralCampaignAlligatorActivity instance) {
    injectDependencies(instance);
  }

  /**
   * Calls get() on each provider once per injected activity, in the order listed; if a provider
   * throws, the sequence stops and the later fields stay unset.
   */
  public void injectDependencies(DetailedReferralCampaignAlligatorActivity instance) {
    setSessionManager(instance, sessionManagerProvider.get());
    setPresenter(instance, presenterProvider.get());
    setAnalytics(instance, analyticsProvider.get());
    setPreferences(instance, preferencesProvider.get());
    setFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Being static, it needs no injector instance; it writes only appConfigService and returns
   * nothing.
   */
  public static void setSessionManager(
      DetailedReferralCampaignAlligatorActivity instance, AppConfigService2 sessionManager) {
    instance.appConfigService = sessionManager;
  }

  public static void setPresenter(DetailedReferralCampaignAlligatorActivity instance,
      ReferralPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAnalytics(DetailedReferralCampaignAlligatorActivity instance,
      AnalyticsTracker analytics) {
    instance.analyticsService = analytics;
  }

  /**
   * Writes the analyticsStrings field, even though the parameter is named preferences.
   */
  public static void setPreferences(DetailedReferralCampaignAlligatorActivity instance,
      AnalyticsStrings2 preferences) {
    instance.analyticsStrings = preferences;
  }

  public static void setFragmentInjector(DetailedReferralCampaignAlligatorActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
