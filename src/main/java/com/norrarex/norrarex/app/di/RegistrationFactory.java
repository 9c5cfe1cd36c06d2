/*
 * Supplies a StringProvider by resolving a Context and passing it to AppModule.provideDeviceInfo,
 * which constructs a new StringProvider on each call. The constructor only stores the module and
 * the provider. The provider is consulted when get runs, going through createDeviceInfo and its
 * Provider overload to the value overload, which throws a NullPointerException if the module
 * returns null.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.mvp.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationFactory implements Factory<StringProvider> {
    private AppModule module;
    private Provider<Context> contextProvider;

    public RegistrationFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public StringProvider get() {
        return createDeviceInfo();
    }

    public StringProvider createDeviceInfo() {
        return createDeviceInfo(module, contextProvider);
    }

    public static StringProvider createDeviceInfo(AppModule module, Provider<Context> contextProvider) {
        return createDeviceInfo(module, contextProvider.get());
    }

    public static StringProvider createDeviceInfo(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideDeviceInfo(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
