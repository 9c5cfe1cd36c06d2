/*
 * Dagger factory for the retailer space presenter. get goes through the instance createPresenter
 * to the static overload that resolves the fragment, connectivity, data source and experiment
 * providers. The last overload then calls HomeFragmentModule.provideHomePresenter and rejects a
 * null result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.retailerspace2.RetailerContract;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ui.activities.DeeplinkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<RetailerContract.Presenter> {
  /**
   * Module that builds the presenter. It must be assigned before get, or the last overload throws
   * NullPointerException.
   */
  private HomeFragmentModule module;
  
  private Provider<DeeplinkFragment> fragmentProvider;
  
  private Provider<LocationStatus> connectivityServiceProvider;
  
  private Provider<AppDataSource> homeInteractorProvider;
  
  private Provider<ExperimentService> experimentServiceProvider;
  
  @Override
  public RetailerContract.Presenter get() {
    return createPresenter();
  }
  
  public RetailerContract.Presenter createPresenter() {
    return createPresenter(module, fragmentProvider, connectivityServiceProvider, homeInteractorProvider, experimentServiceProvider);
  }
  
  public static RetailerContract.Presenter createPresenter(HomeFragmentModule module, Provider<DeeplinkFragment> fragmentProvider, Provider<LocationStatus> connectivityServiceProvider, Provider<AppDataSource> homeInteractorProvider, Provider<ExperimentService> experimentServiceProvider) {
    // Arguments are evaluated left to right, so the fragment provider is resolved first and the
    // experiment service provider last.
    return createPresenter(module, fragmentProvider.get(), connectivityServiceProvider.get(), homeInteractorProvider.get(), experimentServiceProvider.get());
  }
  
  public static RetailerContract.Presenter createPresenter(HomeFragmentModule module, DeeplinkFragment fragment, LocationStatus connectivityService, AppDataSource homeActivityInteractor, ExperimentService experimentService) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(module.provideHomePresenter(fragment, connectivityService, homeActivityInteractor, experimentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
