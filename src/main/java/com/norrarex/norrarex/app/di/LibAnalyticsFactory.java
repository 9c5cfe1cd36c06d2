/*
 * Supplies a DigestBuilder by resolving a Context and passing it to AppModule.provideLibAnalytics,
 * which constructs a new DigestBuilder on each call. get reaches the value overload through
 * createLibAnalytics and its Provider overload, and a null module result becomes a
 * NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.app.session.digest.DigestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAnalyticsFactory implements Factory<DigestBuilder> {
    private AppModule module;
    private Provider<Context> contextProvider;

    @Override
    public DigestBuilder get() {
        return createLibAnalytics();
    }

    public DigestBuilder createLibAnalytics() {
        return createLibAnalytics(module, contextProvider);
    }

    public static DigestBuilder createLibAnalytics(AppModule module, Provider<Context> contextProvider) {
        return createLibAnalytics(module, contextProvider.get());
    }

    public static DigestBuilder createLibAnalytics(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideLibAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
