/*
 * Supplies a LocationStatus by resolving a Context and passing it to
 * ServicesModule.provideAppInfo. get goes through the instance createInstance to the Provider
 * overload and then the value overload, so each request asks the Context provider once and calls
 * the module once. A null result raises a NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.services.LocationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationStatusFactory implements Factory<LocationStatus> {
    private ServicesModule module;
    private Provider<Context> contextProvider;

    @Override
    public LocationStatus get() {
        return createInstance();
    }

    public LocationStatus createInstance() {
        return createInstance(module, contextProvider);
    }

    public static LocationStatus createInstance(ServicesModule module, Provider<Context> contextProvider) {
        return createInstance(module, contextProvider.get());
    }

    public static LocationStatus createInstance(ServicesModule module, Context context) {
        return Preconditions.checkNotNull(module.provideAppInfo(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
