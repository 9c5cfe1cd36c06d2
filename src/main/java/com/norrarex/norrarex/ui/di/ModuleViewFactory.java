/*
 * Supplies a PlacesApi by resolving a PlacesLocationService and passing it to
 * FragmentServiceModule.provideService. Each of the three overloads narrows the inputs until one
 * null-checked call remains.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.services.PlacesApi;
import com.norrarex.norrarex.services.PlacesLocationService;

import javax.inject.Provider;

public final class ModuleViewFactory implements dagger.internal.Factory {
    private FragmentServiceModule module;

    private Provider<PlacesLocationService> viewProvider;

    @Override
    public Object get() {
        return provideView();
    }

    public PlacesApi provideView() {
        return provideView(module, viewProvider);
    }

    public static PlacesApi provideView(FragmentServiceModule module, Provider<PlacesLocationService> provider) {
        // The service is resolved on each call; whether it is the same instance depends on the
        // provider.
        return provideView(module, provider.get());
    }

    public static PlacesApi provideView(FragmentServiceModule module, PlacesLocationService service) {
        // A null result from provideService becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideService(service),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
