/*
 * Supplies a SessionStore by resolving a Context and passing it to AppModule.provideCacheManager,
 * which obtains it from SessionStore.factory. get reaches the value overload through
 * createCacheManager and its Provider overload. The Context provider is asked once per get, and a
 * null result raises a NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.app.storage.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibCacheFactory implements Factory<SessionStore> {
    private AppModule module;
    private Provider<Context> contextProvider;

    @Override
    public SessionStore get() {
        return createCacheManager();
    }

    public SessionStore createCacheManager() {
        return createCacheManager(module, contextProvider);
    }

    public static SessionStore createCacheManager(AppModule module, Provider<Context> contextProvider) {
        return createCacheManager(module, contextProvider.get());
    }

    public static SessionStore createCacheManager(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideCacheManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
