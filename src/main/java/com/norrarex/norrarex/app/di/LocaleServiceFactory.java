package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.services.locale.LocaleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LocaleService from ServicesModule.provideLocaleService, which needs no inputs.
 */
public final class LocaleServiceFactory implements Factory<LocaleService> {
    private ServicesModule module;

    @Override
    public LocaleService get() {
        return createInstance();
    }

    public LocaleService createInstance() {
        return createInstance(module);
    }

    public static LocaleService createInstance(ServicesModule module) {
        return createChecked(module);
    }

    public static LocaleService createChecked(ServicesModule module) {
        // A null result raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLocaleService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
