/*
 * Dagger module for the store-finder screen. The injected FindStoreFragment is handed out as the
 * view, as the event source and as the store-list listener. It is also the main input to the
 * presenter. The presenter provider combines the fragment with the injected API, analytics,
 * repository and config objects. It builds three context-backed helpers itself from the fragment's
 * context, and because they are created inside the provider, each presenter gets its own helper
 * instances.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.lib.io.api.OutletApi;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.GoogleLocationProvider;
import com.norrarex.norrarex.services.LocationAvailability;
import com.norrarex.norrarex.services.LocationProvider;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.ResourceStringProvider;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract.StoreFinderPresenter;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract.StoreFinderView;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderPresenterImpl;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;
@Module
public final class StoreFinderModule {

  /**
   * Returns the fragment object itself through a cast, so the view binding and the fragment are
   * one instance.
   */
  @Provides
  public final StoreFinderView provideStoreFinderView(FindStoreFragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    return ((StoreFinderView) fragment);
  }

  /**
   * The same fragment again, bound as EventSource, so anything injected with EventSource talks to
   * this fragment.
   */
  @Provides
  public final EventSource provideEventSource(FindStoreFragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    return (fragment);
  }

  /**
   * Exposes the fragment as a StoreListListener.
   */
  @Provides
  public final StoreListListener provideStoreListListener(FindStoreFragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    return (fragment);
  }

  @Provides
  public final StoreFinderPresenter provideStoreFinderPresenter(
      FindStoreFragment fragment,
      OutletApi locationRequester,
      AnalyticsTracker analyticsService,
      AnalyticsStrings2 analyticsStringValueService,
      RetailerSpaceRepository interactor,
      AppConfigService appConfigService
  ) {
    // The injected arguments are checked in declaration order; the first null one throws an
    // exception naming that parameter before any helper object is created.
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(locationRequester, "locationRequester");
    Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
    Intrinsics.checkParameterIsNotNull(analyticsStringValueService, "analyticsStringValueService");
    Intrinsics.checkParameterIsNotNull(interactor, "interactor");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");

    // The fragment supplies both observeEvents() and, through a cast, the view;
    // requireSafeContext() is called three times, once per helper. The argument order must match
    // the StoreFinderPresenterImpl constructor, so any change to that constructor has to be
    // repeated here.
    return (StoreFinderPresenter) new StoreFinderPresenterImpl(
                    fragment.observeEvents(),
                    (StoreFinderView) fragment,
                    locationRequester,
                    (LocationStatus) new ConnectivityMonitor(fragment.requireSafeContext()),
                    analyticsService,
                    analyticsStringValueService,
                    (LocationAvailability) new ResourceStringProvider(fragment.requireSafeContext()),
                    (LocationProvider) new GoogleLocationProvider(fragment.requireSafeContext()),
                    interactor,
                    appConfigService);
  }
}
