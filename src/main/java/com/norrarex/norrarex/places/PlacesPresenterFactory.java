/*
 * Dagger factory that builds the places presenter on demand. get() and the instance
 * createPresenter() both go through the static createPresenter. That method calls get() on each
 * provider once per build and passes the results to proxyProvidePresenter. proxyProvidePresenter
 * calls PlacesModule.providePresenter and rejects a null result. Because the module constructs a
 * new presenter each time, every get() returns a separate instance.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.retailergroup.RetailerGroupRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacesPresenterFactory implements Factory {
    private PlacesModule module;
    private Provider<ChooseMyPlaceFragment> fragmentProvider;
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<RetailerSpaceRepository> placesServiceProvider;
    private Provider<RetailerGroupRepository> retailerGroupsInteractorProvider;
    private Provider<Navigator> mainNavigatorProvider;

    public PlacesPresenterFactory(PlacesModule module, Provider<ChooseMyPlaceFragment> fragmentProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<RetailerSpaceRepository> placesServiceProvider, Provider<RetailerGroupRepository> retailerGroupsInteractorProvider, Provider<Navigator> mainNavigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.placesServiceProvider = placesServiceProvider;
        this.retailerGroupsInteractorProvider = retailerGroupsInteractorProvider;
        this.mainNavigatorProvider = mainNavigatorProvider;
    }

    @Override
    public Object get() {
        // Returns Object because the raw Factory type is implemented; the value is a
        // PlacesPresenterInterface.
        return createPresenter();
    }

    public PlacesPresenterInterface createPresenter() {
        return createPresenter(this.module, this.fragmentProvider, this.analyticsServiceProvider, this.placesServiceProvider, this.retailerGroupsInteractorProvider, this.mainNavigatorProvider);
    }

    public static PlacesPresenterInterface createPresenter(PlacesModule module, Provider<ChooseMyPlaceFragment> fragmentProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<RetailerSpaceRepository> placesServiceProvider, Provider<RetailerGroupRepository> retailerGroupsInteractorProvider, Provider<Navigator> mainNavigatorProvider) {
        // Providers are resolved in parameter order: fragment, tracker, retailer-space repository,
        // retailer-group repository, navigator.
        return proxyProvidePresenter(module, fragmentProvider.get(), analyticsServiceProvider.get(), placesServiceProvider.get(), retailerGroupsInteractorProvider.get(), mainNavigatorProvider.get());
    }

    /**
     * Takes values that are already resolved, so it can be called without any providers.
     */
    public static PlacesPresenterInterface proxyProvidePresenter(PlacesModule instance, ChooseMyPlaceFragment fragment, AnalyticsTracker analyticsServiceInterface, RetailerSpaceRepository placesService, RetailerGroupRepository retailerGroupsInteractor, Navigator mainNavigator) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null.
        return Preconditions.checkNotNull(instance.providePresenter(fragment, analyticsServiceInterface, placesService, retailerGroupsInteractor, mainNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
