/*
 * Builds AnalyticsStrings for the dependency graph: get() and createInstance() both go through
 * newInstance, which asks the Provider for a Context on each call and constructs a new object, so
 * nothing is cached or shared between requests.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import javax.inject.Provider;

public final class AnalyticsStringsFactory implements dagger.internal.Factory {
    private final Provider<Context> contextProvider;

    public AnalyticsStringsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public AnalyticsStrings createInstance() {
        return newInstance(contextProvider);
    }

    public static AnalyticsStrings newInstance(Provider<Context> contextProvider) {
        return new AnalyticsStrings(contextProvider.get());
    }

    public static AnalyticsStringsFactory create(Provider<Context> contextProvider) {
        return new AnalyticsStringsFactory(contextProvider);
    }
}
