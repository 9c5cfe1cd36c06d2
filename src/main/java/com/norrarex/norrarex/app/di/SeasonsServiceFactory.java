/*
 * Supplies a SeasonsRepository by resolving a SeasonApi from its provider and passing it to
 * ServicesModule.provideSeasonsService, which wraps it in a new SeasonsRepositoryImpl. A null
 * result is rejected with NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.SeasonApi;
import com.norrarex.norrarex.seasons.SeasonsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeasonsServiceFactory implements Factory {

    private ServicesModule module;
    private Provider<SeasonApi> seasonsRequesterProvider;

    public SeasonsServiceFactory(ServicesModule module, Provider seasonsRequesterProvider) {
        super();
        this.module = module;
        this.seasonsRequesterProvider = seasonsRequesterProvider;
    }

    public SeasonsRepository provideInstance() {
        return provideInstance(module, seasonsRequesterProvider);
    }

    /**
     * Resolves the SeasonApi provider once per call, so each repository gets whatever instance
     * that provider yields at that moment.
     */
    public static SeasonsRepository provideInstance(ServicesModule module, Provider<SeasonApi> seasonsRequesterProvider) {
        return provideInstance(module, seasonsRequesterProvider.get());
    }

    public static SeasonsRepository provideInstance(ServicesModule module, SeasonApi seasonsRequesterProvider) {
        return Preconditions.checkNotNull(module.provideSeasonsService(seasonsRequesterProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
