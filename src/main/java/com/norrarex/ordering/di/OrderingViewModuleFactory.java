/*
 * Supplies OrderingActivityInterface from OrderingPresenterModule.provideActivityView, which
 * returns the activity it receives, and rejects null. get() resolves the stored provider,
 * provideInstance resolves a supplied one, and proxyProvideActivityView accepts a resolved
 * activity; all three reach the same module method and check.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderingViewModuleFactory implements Factory<OrderingActivityInterface> {


    /**
     * Its provideActivityView is the only module method this factory calls.
     */
    private final OrderingPresenterModule module;

    private final Provider<OrderingActivity> activityProvider;

    public OrderingViewModuleFactory(OrderingPresenterModule module,
                                     Provider<OrderingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderingActivityInterface get() {
        // The activity is passed straight through, so this NullPointerException check trips only
        // when the activity provider yields null.
        return Preconditions.checkNotNull(
                module.provideActivityView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderingActivityInterface provideInstance(OrderingPresenterModule module,
                                                            Provider<OrderingActivity> activityProvider) {
        // Resolves, then delegates, keeping the null check in one method.
        return proxyProvideActivityView(module, activityProvider.get());
    }



    /**
     * Proxies {@link OrderingPresenterModule#provideActivityView(OrderingActivity)}.
     */
    public static OrderingActivityInterface proxyProvideActivityView(OrderingPresenterModule instance,
                                                                     OrderingActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideActivityView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
