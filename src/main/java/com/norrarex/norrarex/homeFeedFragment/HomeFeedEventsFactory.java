/*
 * Dagger factory for the fragment's lifecycle event stream: it resolves the HomeFeedFragment from
 * its provider and returns that fragment's observeEvents observable, rejecting a null result.
 */
package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import javax.inject.Provider;

public final class HomeFeedEventsFactory implements Factory<Observable<Lifecycle.Event>> {
    private HomeFeedProvidesModule module;
    private Provider<HomeFeedFragment> fragmentProvider;

    @Override
    public Observable<Lifecycle.Event> get() {
        return createEvents();
    }

    public Observable<Lifecycle.Event> createEvents() {
        return createEventsFromProvider(module, fragmentProvider);
    }

    public static Observable<Lifecycle.Event> createEventsFromProvider(HomeFeedProvidesModule module, Provider<HomeFeedFragment> fragmentProvider) {
        // The fragment is fetched anew on each call, so the stream belongs to whichever fragment
        // the provider yields at that moment.
        return createEventsFromFragment(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> createEventsFromFragment(HomeFeedProvidesModule module, HomeFeedFragment fragment) {
        // A null fragment throws in the module's parameter check before observeEvents is called.
        return Preconditions.checkNotNull(module.provideEvents(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
