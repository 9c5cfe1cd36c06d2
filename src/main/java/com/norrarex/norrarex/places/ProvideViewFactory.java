/*
 * Dagger factory for PlacesViewCallbacks. The instance get, via provideView, and both static
 * helpers call PlacesProviderModule.provideView, and checkNotNull turns a null result into an
 * exception with the given message.
 */
package com.norrarex.norrarex.places;

import javax.inject.Provider;

import com.norrarex.norrarex.places.state.PlacesViewCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory {
    private PlacesProviderModule module;
    private Provider<PlacesFragment> fragmentProvider;

    public ProvideViewFactory(PlacesProviderModule module, Provider<PlacesFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * The fragment is fetched from the Provider on each call, so each get resolves it again.
     */
    public PlacesViewCallbacks provideView() {
        return Preconditions.checkNotNull(this.module.provideView(this.fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideView();
    }

    /**
     * Static form used without a factory instance: it takes the module and the fragment Provider
     * directly.
     */
    public static PlacesViewCallbacks provideViewFromProvider(PlacesProviderModule module, Provider<PlacesFragment> fragmentProvider) {
        return Preconditions.checkNotNull(module.provideView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Skips the Provider and uses the supplied fragment directly.
     */
    public static PlacesViewCallbacks provideViewFromFragment(PlacesProviderModule module, PlacesFragment fragment) {
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
