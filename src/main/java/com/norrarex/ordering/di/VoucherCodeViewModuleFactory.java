/*
 * Supplies OrderingActivityInterface from VoucherCodeModule.provideActivityView, which returns the
 * activity it is given, and rejects null. get() uses the stored provider, provideInstance a
 * supplied one, and proxyProvideActivityView an already resolved activity; all three end in the
 * same check.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherCodeViewModuleFactory implements Factory<OrderingActivityInterface> {
    private final VoucherCodeModule module;

    private final Provider<OrderingActivity> activityProvider;

    public VoucherCodeViewModuleFactory(
            VoucherCodeModule module, Provider<OrderingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderingActivityInterface get() {
        // A NullPointerException here can come only from the activity provider returning null,
        // since the module passes its argument through.
        return Preconditions.checkNotNull(
                module.provideActivityView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderingActivityInterface provideInstance(
            VoucherCodeModule module, Provider<OrderingActivity> activityProvider) {
        // Delegates after resolving, so the null check lives in one place.
        return proxyProvideActivityView(module, activityProvider.get());
    }

    /**
     * Proxies {@link VoucherCodeModule#provideActivityView(OrderingActivity)}.
     */
    public static OrderingActivityInterface proxyProvideActivityView(
            VoucherCodeModule instance, OrderingActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideActivityView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
