/*
 * Dagger factory that creates the store-finder presenter each time get() is called. get() forwards
 * to createStoreFinderPresenter(), which passes the stored module and six providers to a static
 * helper. That helper resolves each provider and calls a second static helper, which invokes
 * StoreFinderModule.provideStoreFinderPresenter and rejects a null result. The module and the
 * providers are held in fields and read again on every call.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.lib.io.api.OutletApi;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract.StoreFinderPresenter;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFinderPresenterFactory implements Factory {
  /**
   * Module whose provides method performs the actual construction; the provider fields below
   * supply its arguments in the same order.
   */
  private StoreFinderModule module;
  private Provider<FindStoreFragment> fragmentProvider;
  private Provider<OutletApi> locationRequesterProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<AnalyticsStrings2> analyticsStringValueServiceProvider;
  private Provider<RetailerSpaceRepository> interactorProvider;
  private Provider<AppConfigService> appConfigServiceProvider;

  @Override
  public Object get() {
    return createStoreFinderPresenter();
  }

  public StoreFinderPresenter createStoreFinderPresenter() {
    return injectStoreFinderPresenterFromProviders(
        module,
        fragmentProvider,
        locationRequesterProvider,
        analyticsServiceProvider,
        analyticsStringValueServiceProvider,
        interactorProvider,
        appConfigServiceProvider);
  }

  /**
   * Calls get() on all six providers for every presenter built, in the order the module method
   * declares its parameters, so a change to that signature must be mirrored here.
   */
  public static StoreFinderPresenter injectStoreFinderPresenterFromProviders(
      StoreFinderModule module,
      Provider<FindStoreFragment> fragmentProvider,
      Provider<OutletApi> locationRequesterProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AnalyticsStrings2> analyticsStringValueServiceProvider,
      Provider<RetailerSpaceRepository> interactorProvider,
      Provider<AppConfigService> appConfigServiceProvider) {
    return provideStoreFinderPresenterChecked(
        module,
        fragmentProvider.get(),
        locationRequesterProvider.get(),
        analyticsServiceProvider.get(),
        analyticsStringValueServiceProvider.get(),
        interactorProvider.get(),
        appConfigServiceProvider.get());
  }

  public static StoreFinderPresenter provideStoreFinderPresenterChecked(
      StoreFinderModule module,
      FindStoreFragment fragment,
      OutletApi locationRequester,
      AnalyticsTracker analyticsService,
      AnalyticsStrings2 analyticsStringValueService,
      RetailerSpaceRepository interactor,
      AppConfigService appConfigService) {
    // Preconditions.checkNotNull throws with this message if the module returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideStoreFinderPresenter(
            fragment,
            locationRequester,
            analyticsService,
            analyticsStringValueService,
            interactor,
            appConfigService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
