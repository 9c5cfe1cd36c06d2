/*
 * Dagger factory that builds the store-detail presenter each time get() is called. The call goes
 * through three layers. get() forwards to createStoreDetailView(), which passes the stored module
 * and providers to a static helper. That helper resolves each provider and passes the resulting
 * instances to a second static helper, which calls StoreDetailModule.provideStoreDetailView and
 * rejects a null result.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsContract.Presenter;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDetailPresenterFactory implements
    Factory {
  private StoreDetailModule module;
  private Provider<StoreDetailActivity> activityProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<AppConfigService2> appConfigServiceProvider;

  @Override
  public Object get() {
    return createStoreDetailView();
  }

  public Presenter createStoreDetailView() {
    return injectStoreDetailViewFromProviders(
        module, activityProvider, analyticsServiceProvider, appConfigServiceProvider);
  }

  /**
   * Every provider is queried again on each call, in the module method's parameter order, so each
   * presenter receives whatever instances the providers return at that moment.
   */
  public static Presenter injectStoreDetailViewFromProviders(
      StoreDetailModule module,
      Provider<StoreDetailActivity> activityProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AppConfigService2> appConfigServiceProvider) {
    return provideStoreDetailViewChecked(
        module,
        activityProvider.get(),
        analyticsServiceProvider.get(),
        appConfigServiceProvider.get());
  }

  /**
   * Static and taking resolved instances, so it can be called without a factory object;
   * Preconditions.checkNotNull throws with the given message if the module returns null.
   */
  public static Presenter provideStoreDetailViewChecked(
      StoreDetailModule module,
      StoreDetailActivity activity,
      AnalyticsTracker analyticsService,
      AppConfigService2 appConfigService) {
    return Preconditions.checkNotNull(
        module.provideStoreDetailView(activity, analyticsService, appConfigService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
