/*
 * Supplies a KeyValueStore by resolving a Context and passing it to
 * AppModule.provideSharedPreference, which constructs a new SharedPreferenceService on each call.
 * The constructor and the static create only store the final module and provider. The provider is
 * asked on each get, which runs through createSharedPreference and its Provider overload to the
 * value overload. A null module result raises a NullPointerException with the message shown.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.services.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceFactory implements Factory<KeyValueStore> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public SharedPreferenceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public KeyValueStore get() {
        return createSharedPreference();
    }

    public KeyValueStore createSharedPreference() {
        return createSharedPreference(module, contextProvider);
    }

    public static KeyValueStore createSharedPreference(AppModule module, Provider<Context> contextProvider) {
        return createSharedPreference(module, contextProvider.get());
    }

    public static SharedPreferenceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new SharedPreferenceFactory(module, contextProvider);
    }

    public static KeyValueStore createSharedPreference(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideSharedPreference(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
