/*
 * Supplies a LocationProvider by resolving a Context from its provider and passing it to
 * ServicesModule.provideDeviceLocation, rejecting a null result; get() runs this chain anew on
 * every call.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.services.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStorageFactory implements Factory {

    private ServicesModule module;
    private Provider<android.content.Context> contextProvider;

    /**
     * The Context provider is stored raw and only resolved on get(), so constructing the factory
     * does not touch the Context.
     */
    public PreferenceStorageFactory(ServicesModule module, Provider contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public LocationProvider provideInstance() {
        return provideInstance(module, contextProvider);
    }

    public static LocationProvider provideInstance(ServicesModule module, Provider<android.content.Context> contextProvider) {
        return provideInstance(module, contextProvider.get());
    }

    /**
     * The module method returns a new GoogleLocationProvider for each context, so two get() calls
     * yield two distinct instances.
     */
    public static LocationProvider provideInstance(ServicesModule module, android.content.Context contextProvider) {
        return Preconditions.checkNotNull(module.provideDeviceLocation(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
