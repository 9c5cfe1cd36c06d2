/*
 * Dagger factory for ContextAnalyticsLabels: get and createLabels both go through newInstance,
 * which reads a Context from the provider and passes it to the constructor.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAnalyticsLabelsFactory implements Factory {
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return createLabels();
    }

    public ContextAnalyticsLabelsFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public ContextAnalyticsLabels createLabels() {
        // No instance is kept here, so each call creates a new object and reads the provider
        // again. Any scoping is up to the code that wires this factory.
        return newInstance(this.contextProvider);
    }

    public static ContextAnalyticsLabels newInstance(Provider<Context> provider) {
        return new ContextAnalyticsLabels(provider.get());
    }

    public static ContextAnalyticsLabelsFactory create(Provider<Context> provider) {
        return new ContextAnalyticsLabelsFactory(provider);
    }
}
