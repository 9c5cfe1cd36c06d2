/*
 * Supplies an OrderingActivityInterface by passing the activity from a provider to
 * ActivityModule.provideActivityView and rejecting a null result. get() uses the stored module and
 * provider, provideInstance does the same from its arguments, and proxyProvideActivityView takes
 * an activity that is already resolved.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModuleFactory implements Factory<OrderingActivityInterface> {
    private final ActivityModule module;

    private final Provider<OrderingActivity> activityProvider;

    public ActivityModuleFactory(ActivityModule module, Provider<OrderingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderingActivityInterface get() {
        // The module returns its argument unchanged, so this NullPointerException check trips only
        // when the activity provider yields null.
        return Preconditions.checkNotNull(
                module.provideActivityView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderingActivityInterface provideInstance(
            ActivityModule module, Provider<OrderingActivity> activityProvider) {
        // Resolves the provider here and then delegates, so the null check is written in one
        // place.
        return proxyProvideActivityView(module, activityProvider.get());
    }

    /**
     * Proxies {@link ActivityModule#provideActivityView(OrderingActivity)}.
     */
    public static OrderingActivityInterface proxyProvideActivityView(
            ActivityModule instance, OrderingActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideActivityView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
