/*
 * Dagger factory for the lifecycle Observable. get, and both static helpers, call
 * PlacesProviderModule.provideLifecycle, and Preconditions.checkNotNull throws with the given
 * message if it returns null.
 */
package com.norrarex.norrarex.places;

import javax.inject.Provider;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class ProvideLifecycleFactory implements Factory {
    private PlacesProviderModule module;
    private Provider<PlacesFragment> fragmentProvider;

    public Observable<Lifecycle.Event> provideLifecycle() {
        return Preconditions.checkNotNull(this.module.provideLifecycle(this.fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideLifecycle();
    }

    /**
     * Resolves the fragment through its Provider at call time.
     */
    public static Observable<Lifecycle.Event> provideLifecycleFromProvider(PlacesProviderModule module, Provider<PlacesFragment> fragmentProvider) {
        return Preconditions.checkNotNull(module.provideLifecycle(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }


    /**
     * Takes a fragment already in hand, with no Provider lookup.
     */
    public static Observable<Lifecycle.Event> provideLifecycleFromFragment(PlacesProviderModule module, PlacesFragment fragment) {
        return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
