/*
 * Dagger module that supplies PlacesFragment-derived bindings: the fragment cast to
 * PlacesViewCallbacks and its lifecycle event stream. It also includes the binding module below.
 */
package com.norrarex.norrarex.places;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.places.state.PlacesView;
import com.norrarex.norrarex.places.state.PlacesViewCallbacks;

import io.reactivex.Observable;

@Module(
    includes = {PlacesProviderModule.PlacesBindingModule.class}
)
public final class PlacesProviderModule {
    @Provides
    public final PlacesViewCallbacks provideView(PlacesFragment fragment) {
        // A plain cast, so a PlacesFragment that does not implement PlacesViewCallbacks fails with
        // ClassCastException during injection.
        PlacesViewCallbacks provideViewCall = (PlacesViewCallbacks)fragment;

        return provideViewCall;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(PlacesFragment fragment) {
        // Lifecycle events come straight from the fragment's observeEvents stream.
        return fragment.observeEvents();
    }


    // Requests for PlacesView receive PlacesPresenter.
    @Module
    public interface PlacesBindingModule {
        @Binds
        PlacesView bindPresenter(PlacesPresenter placesPresenter);
    }
}
