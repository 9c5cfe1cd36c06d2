/*
 * Each get passes through createInstance and its static form to createChecked, so the module is
 * called once per request and nothing is cached here; a null return becomes a NullPointerException
 * with the message shown.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.crashreporting.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CrashReporter from ServicesModule.provideLocaleService, which needs no inputs.
 */
public final class LocaleServiceFactory implements Factory<CrashReporter> {
    private ServicesModule module;

    @Override
    public CrashReporter get() {
        return createInstance();
    }

    public CrashReporter createInstance() {
        return createInstance(module);
    }

    public static CrashReporter createInstance(ServicesModule module) {
        return createChecked(module);
    }

    public static CrashReporter createChecked(ServicesModule module) {
        return Preconditions.checkNotNull(module.provideLocaleService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
