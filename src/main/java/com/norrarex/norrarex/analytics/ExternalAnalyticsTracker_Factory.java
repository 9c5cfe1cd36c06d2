/*
 * Dagger factory that builds MixpanelAnalyticsTracker from four providers: a Context, a
 * ContextAnalyticsLabels, an AnalyticsStrings and an AnalyticsStrings2. The constructor and create
 * only store the providers, so nothing is fetched until get. get goes through
 * createExternalTracker to the static provideInstance, which builds a new tracker on every call
 * and caches nothing.
 */
package com.norrarex.norrarex.analytics;

import android.content.Context;

import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MixpanelAnalyticsTracker. The field names describe roles, but the types are
 * ContextAnalyticsLabels, AnalyticsStrings and AnalyticsStrings2.
 */
public final class ExternalAnalyticsTracker_Factory implements Factory<MixpanelAnalyticsTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<ContextAnalyticsLabels> loggerProvider;

  private final Provider<AnalyticsStrings> errorReporterProvider;

  private final Provider<AnalyticsStrings2> preferencesProvider;

  public ExternalAnalyticsTracker_Factory(
      Provider<Context> contextProvider,
      Provider<ContextAnalyticsLabels> loggerProvider,
      Provider<AnalyticsStrings> errorReporterProvider,
      Provider<AnalyticsStrings2> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MixpanelAnalyticsTracker get() {
    return createExternalTracker();
  }

  public static ExternalAnalyticsTracker_Factory create(
      Provider<Context> contextProvider,
      Provider<ContextAnalyticsLabels> loggerProvider,
      Provider<AnalyticsStrings> errorReporterProvider,
      Provider<AnalyticsStrings2> preferencesProvider) {
    return new ExternalAnalyticsTracker_Factory(
        contextProvider, loggerProvider, errorReporterProvider, preferencesProvider);
  }

  public static MixpanelAnalyticsTracker provideInstance(
      Provider<Context> contextProvider,
      Provider<ContextAnalyticsLabels> loggerProvider,
      Provider<AnalyticsStrings> errorReporterProvider,
      Provider<AnalyticsStrings2> preferencesProvider) {
    // Each provider is called once per tracker built. The values are passed in the order context,
    // labels, strings, strings2, which must stay aligned with the MixpanelAnalyticsTracker
    // constructor.
    return new MixpanelAnalyticsTracker(
        contextProvider.get(),
        loggerProvider.get(),
        errorReporterProvider.get(),
        preferencesProvider.get());
  }

  public MixpanelAnalyticsTracker createExternalTracker() {
    return provideInstance(contextProvider, loggerProvider, errorReporterProvider, preferencesProvider);
  }
}
