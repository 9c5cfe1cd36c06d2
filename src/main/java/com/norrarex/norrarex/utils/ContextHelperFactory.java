/*
 * Builds AnalyticsStrings2 objects in the same shape as AnalyticsStringsFactory: get() returns
 * Object through the raw Factory interface, so callers using it must cast, while createInstance
 * and the static newInstance give the concrete type and create wraps a Provider in a new factory.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new AnalyticsStrings2 on every request, asking the provider for a Context each time.
 */
public final class ContextHelperFactory implements dagger.internal.Factory {
    private final Provider<Context> contextProvider;

    public ContextHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public AnalyticsStrings2 createInstance() {
        return newInstance(contextProvider);
    }

    public static AnalyticsStrings2 newInstance(Provider<Context> contextProvider) {
        return new AnalyticsStrings2(contextProvider.get());
    }

    public static ContextHelperFactory create(Provider<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }
}
