/*
 * Builds the ExperimentService by resolving a Context, a KeyValueStore and an AppConfiguration and
 * passing them to AppModule.provideSettings, which wraps them in a new FeatureFlags. The
 * constructor stores the providers without calling them. Each get runs createSettings, then the
 * Provider overload, then the value overload, resolving all three providers again and calling the
 * module again. A null module result becomes a NullPointerException with the message shown.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.services.AppConfiguration;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<ExperimentService> {
    private AppModule module;
    private Provider<Context> contextProvider;
    private Provider<KeyValueStore> sharedPreferenceProvider;
    private Provider<AppConfiguration> appconfigProvider;

    public SettingsFactory(AppModule module, Provider<Context> contextProvider, Provider<KeyValueStore> sharedPreferenceProvider, Provider<AppConfiguration> appconfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
        this.appconfigProvider = appconfigProvider;
    }

    @Override
    public ExperimentService get() {
        return createSettings();
    }

    public ExperimentService createSettings() {
        return createSettings(module, contextProvider, sharedPreferenceProvider, appconfigProvider);
    }

    public static ExperimentService createSettings(AppModule module, Provider<Context> contextProvider, Provider<KeyValueStore> sharedPreferenceProvider, Provider<AppConfiguration> appconfigProvider) {
        // Resolution runs left to right: the Context, then the key-value store, then the
        // configuration; a failure in one leaves the later providers unasked.
        return createSettings(module, contextProvider.get(), sharedPreferenceProvider.get(), appconfigProvider.get());
    }

    public static ExperimentService createSettings(AppModule module, Context context, KeyValueStore sharedPreference, AppConfiguration appconfig) {
        return Preconditions.checkNotNull(module.provideSettings(context, sharedPreference, appconfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
