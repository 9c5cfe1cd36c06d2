/*
 * Builds a ContentFlagDataSource by resolving a ContentFlagApi and passing it to
 * ServicesModule.provideContentFlagService. get goes through the instance method to the Provider
 * overload, which calls the provider once per build. That overload then calls the value overload,
 * which rejects a null module result with a NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentFlagDataSourceFactory implements Factory<ContentFlagDataSource> {
    private ServicesModule module;
    private Provider<ContentFlagApi> contentApiProvider;

    @Override
    public ContentFlagDataSource get() {
        return createInstance();
    }

    public ContentFlagDataSource createInstance() {
        return createInstance(module, contentApiProvider);
    }

    public static ContentFlagDataSource createInstance(ServicesModule module, Provider<ContentFlagApi> contentApiProvider) {
        return createInstance(module, contentApiProvider.get());
    }

    public static ContentFlagDataSource createInstance(ServicesModule module, ContentFlagApi contentApi) {
        return Preconditions.checkNotNull(module.provideContentFlagService(contentApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
