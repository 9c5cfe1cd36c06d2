/*
 * Supplies the LocationRepository by resolving a Context and passing it to
 * ServicesModule.provideRegionManagerService, with a null result rejected. Unlike its sibling
 * factories it keeps final, typed fields and offers a static create method.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.services.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionManagerServiceFactory implements Factory {

    private final ServicesModule module;
    private final Provider<Context> contextProvider;

    public RegionManagerServiceFactory(ServicesModule module, Provider<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public LocationRepository provideInstance() {
        return provideInstance(module, contextProvider);
    }

    public static LocationRepository provideInstance(ServicesModule module, Provider<Context> contextProvider) {
        return provideInstance(module, contextProvider.get());
    }

    /**
     * Constructor shortcut that resolves nothing, so the Context provider is first used on get().
     */
    public static RegionManagerServiceFactory create(ServicesModule module, Provider<Context> contextProvider) {
        return new RegionManagerServiceFactory(module, contextProvider);
    }

    public static LocationRepository provideInstance(ServicesModule module, Context contextProvider) {
        return Preconditions.checkNotNull(module.provideRegionManagerService(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
