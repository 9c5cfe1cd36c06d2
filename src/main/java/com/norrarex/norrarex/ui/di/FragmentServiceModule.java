/*
 * Wires the discover fragment's graph. The fragment supplies the lifecycle stream and the
 * OutletsView role, concrete services are exposed under their interface types, and the included
 * module maps OutletsPresenter to NearbyDiscoverPresenter. The three provideService overloads
 * share a name but differ in parameter type. Dagger keys them by return type, while direct callers
 * select one by argument type.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.discover.nearby.OutletsContract.OutletsPresenter;
import com.norrarex.norrarex.discover.nearby.OutletsContract.OutletsView;
import com.norrarex.norrarex.discover.nearby.NearbyDiscoverPresenter;
import com.norrarex.norrarex.services.DiscoverDataSource;
import com.norrarex.norrarex.services.DiscoverDataSourceImpl;
import com.norrarex.norrarex.services.LocationAvailability;
import com.norrarex.norrarex.services.PlacesApi;
import com.norrarex.norrarex.services.PlacesLocationService;
import com.norrarex.norrarex.services.ResourceStringProvider;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = {FragmentServiceModule.FragmentServiceBindingModule.class})
public final class FragmentServiceModule {

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(DiscoverFragment fragment) {
        return fragment.observeEvents();
    }

    @Provides
    public final OutletsView provideView(DiscoverFragment fragment) {
        return (OutletsView) fragment;
    }

    // Narrows the ResourceStringProvider to LocationAvailability. The cast throws
    // ClassCastException if the instance does not implement that type.
    @Provides
    public final LocationAvailability provideService(ResourceStringProvider service) {
        return (LocationAvailability) service;
    }

    // Throws ClassCastException unless the PlacesLocationService instance is also a PlacesApi.
    @Provides
    public final PlacesApi provideService(PlacesLocationService service) {
        return (PlacesApi) service;
    }

    // DiscoverDataSourceImpl must implement DiscoverDataSource for this cast to succeed.
    @Provides
    public final DiscoverDataSource provideService(DiscoverDataSourceImpl service) {
        return service;
    }

    @Module
    public interface FragmentServiceBindingModule {

        @Binds
        OutletsPresenter bindPresenter(NearbyDiscoverPresenter outletsPresenterImpl);
    }
}
