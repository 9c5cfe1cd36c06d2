/*
 * Supplies a SwipeCallbackFactory from OrderingModule.provideOrderingConfig, which builds a new
 * SwipeCallbackFactoryImpl on every call, so each get() yields a distinct object unless the caller
 * caches it. No providers are needed; the module is the only dependency.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.SwipeCallbackFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderingConfigModuleFactory implements Factory<SwipeCallbackFactory> {
    private final OrderingModule module;

    public OrderingConfigModuleFactory(OrderingModule module) {
        this.module = module;
    }

    @Override
    public SwipeCallbackFactory get() {
        // Throws NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(
                module.provideOrderingConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SwipeCallbackFactory provideInstance(OrderingModule module) {
        return proxyProvideOrderingConfig(module);
    }

    /**
     * Proxies {@link OrderingModule#provideOrderingConfig()}.
     */
    public static SwipeCallbackFactory proxyProvideOrderingConfig(OrderingModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOrderingConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
