/*
 * Dagger factory for OrderStatusStrings: get() resolves the Context provider and passes the
 * context to OrderStatusModule.provideStrings, which builds a new OrderStatusLabelProvider on
 * every call.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.OrderStatusStrings;

public final class OrderStatusStringsFactory implements dagger.internal.Factory<OrderStatusStrings> {
    private OrderStatusModule module;
    private javax.inject.Provider<Context> context;

    @Override
    public OrderStatusStrings get() {
        return provideStrings();
    }

    public OrderStatusStrings provideStrings() {
        return provideStringsFromProvider(module, context);
    }

    public static OrderStatusStrings provideStringsFromProvider(OrderStatusModule module, javax.inject.Provider<Context> context) {
        // Because the module creates a new label provider per call, repeated get() calls return
        // distinct objects.
        return provideStringsFromContext(module, context.get());
    }

    public static OrderStatusStrings provideStringsFromContext(OrderStatusModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNull(module.provideStrings(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
