/*
 * Supplies BasketLabels by resolving a Context and an ExperimentService and passing them to
 * OrderingModule.provideOrderingStrings, which builds a new BasketLabelsImpl each time. The
 * instance get() uses stored providers, the static provideInstance takes providers as arguments,
 * and proxyProvideOrderingStrings takes resolved values. Every path ends in a null check, so
 * callers never receive null.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.BasketLabels;
import com.norrarex.norrarex.services.ExperimentService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderingStringsModuleFactory implements Factory<BasketLabels> {

    private final OrderingModule module;

    /**
     * Asked first on each request, since arguments are evaluated left to right.
     */
    private final Provider<Context> contextProvider;

    /**
     * Asked second; its value reaches BasketLabelsImpl alongside the context.
     */
    private final Provider<ExperimentService> experimentServiceProvider;

    public OrderingStringsModuleFactory(OrderingModule module,
                                        Provider<Context> contextProvider,
                                        Provider<ExperimentService> experimentServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.experimentServiceProvider = experimentServiceProvider;
    }

    @Override
    public BasketLabels get() {
        // Each call builds a fresh BasketLabelsImpl, so repeated get() calls give distinct
        // objects.
        return Preconditions.checkNotNull(
                module.provideOrderingStrings(contextProvider.get(), experimentServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BasketLabels provideInstance(OrderingModule module,
                                               Provider<Context> contextProvider,
                                               Provider<ExperimentService> experimentServiceProvider) {
        return proxyProvideOrderingStrings(module, contextProvider.get(), experimentServiceProvider.get());
    }

    /**
     * Proxies {@link OrderingModule#provideOrderingStrings(Context, ExperimentService)}.
     */
    public static BasketLabels proxyProvideOrderingStrings(OrderingModule instance,
                                                           Context context,
                                                           ExperimentService experimentService) {
        return Preconditions.checkNotNull(
                instance.provideOrderingStrings(context, experimentService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
