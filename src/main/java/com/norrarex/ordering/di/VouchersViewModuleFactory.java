/*
 * Supplies OrderingActivityInterface through VouchersFragmentModule.provideActivityView, which
 * returns the activity it receives, and rejects null. get() resolves the stored provider on each
 * call, provideInstance resolves a supplied one, and proxyProvideActivityView takes a resolved
 * activity; all three reach the same check.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VouchersViewModuleFactory implements Factory<OrderingActivityInterface> {
    private final VouchersFragmentModule module;

    private final Provider<OrderingActivity> activityProvider;

    public VouchersViewModuleFactory(
            VouchersFragmentModule module, Provider<OrderingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderingActivityInterface get() {
        // The module passes the activity through unchanged, so this check fails only if the
        // activity provider yields null.
        return Preconditions.checkNotNull(
                module.provideActivityView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderingActivityInterface provideInstance(
            VouchersFragmentModule module, Provider<OrderingActivity> activityProvider) {
        // Delegates after resolving, keeping the null check in one method.
        return proxyProvideActivityView(module, activityProvider.get());
    }

    /**
     * Proxies {@link VouchersFragmentModule#provideActivityView(OrderingActivity)}.
     */
    public static OrderingActivityInterface proxyProvideActivityView(
            VouchersFragmentModule instance, OrderingActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideActivityView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
