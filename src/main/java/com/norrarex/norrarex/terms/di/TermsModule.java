/*
 * Dagger module that builds the privacy-settings presenter. The PrivacySettingsFragment supplies
 * both its event stream and, through a cast, the view. The terms API, the config, the analytics
 * tracker and the analytics string values come in as injected arguments.
 */
package com.norrarex.norrarex.terms.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.SettingsPrivacyContract.SettingsPrivacyPresenter;
import com.norrarex.norrarex.privacy.SettingsPrivacyContract.SettingsPrivacyView;
import com.norrarex.norrarex.privacy.SettingsPrivacyPresenterImpl;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class TermsModule {

  @Provides
  public final SettingsPrivacyPresenter provideTermsPresenter(
      PrivacySettingsFragment fragment,
      TermsApi termsRequester,
      AppConfigService2 appConfig,
      AnalyticsTracker analyticsService,
      AnalyticsStrings2 analyticsValues
  ) {
    // Arguments are null-checked in declaration order; the first null one throws with that
    // parameter's name before the presenter is built.
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(termsRequester, "termsRequester");
    Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
    Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
    Intrinsics.checkParameterIsNotNull(analyticsValues, "analyticsValues");

    // A new ConnectivityMonitor is built from the fragment's context on each call, so each
    // presenter gets its own monitor; the cast to SettingsPrivacyView requires the fragment to
    // implement that interface.
    return (SettingsPrivacyPresenter) new SettingsPrivacyPresenterImpl(
                    fragment.observeEvents(),
                    (SettingsPrivacyView) fragment,
                    termsRequester,
                    appConfig,
                    (LocationStatus) new ConnectivityMonitor(fragment.requireSafeContext()),
                    analyticsService,
                    analyticsValues);
  }
}
