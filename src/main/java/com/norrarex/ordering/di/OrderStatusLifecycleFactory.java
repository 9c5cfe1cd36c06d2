/*
 * Calls run from get() to provideLifecycle() to two static helpers: the first resolves the
 * fragment provider, and the second asks OrderStatusModule.provideLifecycle for the fragment's
 * observeEvents() stream and rejects null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.norrarex.mvp.Lifecycle.Event;

/**
 * Supplies the order status fragment's observeEvents() stream to anything in this graph that
 * depends on io.reactivex.Observable<Event>.
 */
public final class OrderStatusLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<Event>> {
    private OrderStatusModule module;
    private javax.inject.Provider<OrderStatusFragment> fragment;

    @Override
    public io.reactivex.Observable<Event> get() {
        return provideLifecycle();
    }

    public io.reactivex.Observable<Event> provideLifecycle() {
        return provideLifecycleFromProvider(module, fragment);
    }

    public static io.reactivex.Observable<Event> provideLifecycleFromProvider(OrderStatusModule module, javax.inject.Provider<OrderStatusFragment> fragment) {
        // The stream is requested again from the fragment on each get(), so whether consumers
        // share one Observable depends on what observeEvents() returns.
        return provideLifecycleFromFragment(module, fragment.get());
    }

    public static io.reactivex.Observable<Event> provideLifecycleFromFragment(OrderStatusModule module, OrderStatusFragment fragment) {
        // NullPointerException with this message if observeEvents() returns null.
        return dagger.internal.Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
