/*
 * Dagger module that builds the retailer space presenter for DeeplinkFragment. The fragment serves
 * as both the presenter's lifecycle event source and its view.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.retailerspace2.RetailerContract;
import com.norrarex.norrarex.retailerspace2.RetailerSpacePresenter;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ui.activities.DeeplinkFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class HomeFragmentModule {
  @Provides
  public final RetailerContract.Presenter provideHomePresenter(DeeplinkFragment fragment, LocationStatus connectivityService, AppDataSource homeActivityInteractor, ExperimentService experimentService) {
    // The cast throws ClassCastException if the fragment does not implement
    // RetailerContract.View2. The event stream is read once, at construction.
    return (RetailerContract.Presenter) new RetailerSpacePresenter(fragment.observeEvents(), (RetailerContract.View2) fragment, connectivityService, homeActivityInteractor, experimentService);
  }
}
