/*
 * Supplies OrderingActivityInterface through OrderingModule.provideActivityView, which returns the
 * given activity itself, and rejects a null result. get() resolves the stored activity provider on
 * each call, provideInstance does so from its arguments, and proxyProvideActivityView takes a
 * resolved activity; all three end in the same null check.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderingActivityModuleFactory implements Factory<OrderingActivityInterface> {
    private final OrderingModule module;

    private final Provider<OrderingActivity> activityProvider;

    public OrderingActivityModuleFactory(
            OrderingModule module, Provider<OrderingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderingActivityInterface get() {
        // Because the module returns its argument, a NullPointerException here means the activity
        // provider produced null.
        return Preconditions.checkNotNull(
                module.provideActivityView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderingActivityInterface provideInstance(
            OrderingModule module, Provider<OrderingActivity> activityProvider) {
        // Delegates after resolving, so the null check is written once.
        return proxyProvideActivityView(module, activityProvider.get());
    }

    /**
     * Proxies {@link OrderingModule#provideActivityView(OrderingActivity)}.
     */
    public static OrderingActivityInterface proxyProvideActivityView(
            OrderingModule instance, OrderingActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideActivityView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
