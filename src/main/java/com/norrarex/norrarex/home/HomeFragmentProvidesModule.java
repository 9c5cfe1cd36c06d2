/*
 * Bindings available inside the home fragment subcomponent. The fragment itself is provided as
 * HomeView, and its lifecycle event stream is provided under a name. The presenter and data
 * provider interfaces are bound to their implementations.
 */
package com.norrarex.norrarex.home;

import com.norrarex.norrarex.mvp.Lifecycle.Event;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Named;

@Module(
        includes = {HomeFragmentProvidesModule.HomeFragmentBindsModule.class}
)
public final class HomeFragmentProvidesModule {
    @Provides
    public final HomeView provideHomeView(HomeBackgroundFragment fragment) {
        return (HomeView) fragment;
    }

    @Provides
    @Named("homeFeedBackgroundlifecycle")
    public final Observable<Event> provideLifecycle(HomeBackgroundFragment fragment) {
        return fragment.observeEvents();
    }

    @Module
    public interface HomeFragmentBindsModule {
        @Binds
        HomePresenter bindPresenter(HomePresenterImpl presenter);

        @Binds
        SigningChoiceFragment bindDataProvider(HomeDataProvider presenter);
    }

}
