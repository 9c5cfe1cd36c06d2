/*
 * Builds a PasscodeStore by resolving a Context, a SessionStore and a DigestBuilder and passing
 * them to ServicesModule.provideSessionManager. get goes through the instance createInstance to
 * the Provider overload and then the value overload, where a null module result becomes a
 * NullPointerException. The three providers are resolved left to right on each request. If the
 * SessionStore provider throws, the DigestBuilder provider is never asked and the module is not
 * called.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.norrarex.passcode.PasscodeStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasscodeStoreFactory implements Factory<PasscodeStore> {
    private ServicesModule module;
    private Provider<Context> contextProvider;
    private Provider<SessionStore> cacheManagerProvider;
    private Provider<DigestBuilder> libAnalyticsProvider;

    @Override
    public PasscodeStore get() {
        return createInstance();
    }

    public PasscodeStore createInstance() {
        return createInstance(module, contextProvider, cacheManagerProvider, libAnalyticsProvider);
    }

    public static PasscodeStore createInstance(ServicesModule module, Provider<Context> contextProvider, Provider<SessionStore> cacheManagerProvider, Provider<DigestBuilder> libAnalyticsProvider) {
        return createInstance(module, contextProvider.get(), cacheManagerProvider.get(), libAnalyticsProvider.get());
    }

    public static PasscodeStore createInstance(ServicesModule module, Context context, SessionStore cacheManager, DigestBuilder libAnalytics) {
        return Preconditions.checkNotNull(module.provideSessionManager(context, cacheManager, libAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
