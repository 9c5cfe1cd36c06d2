/*
 * Dagger module that builds the store-detail presenter. The activity plays two roles: its
 * observeEvents() result becomes the presenter's event stream, and the activity itself is also
 * passed in, together with the analytics tracker and the config service.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsContract;
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsPresenter;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;
@Module
public final class StoreDetailModule {

  @Provides
  public final StoreDetailsContract.Presenter provideStoreDetailView(
      StoreDetailActivity activity,
      AnalyticsTracker analyticsService,
      AppConfigService2 appConfigServiceInterface
  ) {
    // Every argument is null-checked first, so a null input throws here, naming the parameter,
    // before any presenter is built.
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
    Intrinsics.checkParameterIsNotNull(appConfigServiceInterface, "appConfigServiceInterface");
    return ((StoreDetailsContract.Presenter) new StoreDetailsPresenter(
                    activity.observeEvents(),
                    activity,
                    analyticsService,
                    appConfigServiceInterface));
  }
}
