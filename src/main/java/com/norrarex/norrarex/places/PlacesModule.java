/*
 * Dagger module that builds the places presenter used by ChooseMyPlaceFragment.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.retailergroup.RetailerGroupRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class PlacesModule {
    @Provides
    public final PlacesPresenterInterface providePresenter(ChooseMyPlaceFragment fragment, AnalyticsTracker analyticsServiceInterface, RetailerSpaceRepository placesService, RetailerGroupRepository retailerGroupsInteractor, Navigator mainNavigator) {
        // The fragment is passed twice: once as the view, and once through observeEvents() as the
        // event stream. Every call builds a new PlacesPresenter2.
        return new PlacesPresenter2(fragment, fragment.observeEvents(), analyticsServiceInterface, placesService, retailerGroupsInteractor, mainNavigator);
    }
}
