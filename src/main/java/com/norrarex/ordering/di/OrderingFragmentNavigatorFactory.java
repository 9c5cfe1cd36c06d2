/*
 * Dagger factory that supplies OrderingActivityInterface by fetching an OrderingActivity from its
 * provider and passing it to OrderingFragmentModule.provideNavigator.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

public final class OrderingFragmentNavigatorFactory implements dagger.internal.Factory<OrderingActivityInterface> {
    private OrderingFragmentModule module;
    private javax.inject.Provider<OrderingActivity> activity;

    @Override
    public OrderingActivityInterface get() {
        return provideNavigator();
    }

    public OrderingActivityInterface provideNavigator() {
        // The instance call delegates to the public static helpers, which also serve callers that
        // hold only a provider or only the activity.
        return provideNavigatorFromProvider(module, activity);
    }

    public static OrderingActivityInterface provideNavigatorFromProvider(OrderingFragmentModule module, javax.inject.Provider<OrderingActivity> activity) {
        return provideNavigatorFromActivity(module, activity.get());
    }

    public static OrderingActivityInterface provideNavigatorFromActivity(OrderingFragmentModule module, OrderingActivity activity) {
        // checkNotNull raises NullPointerException with this message when the module returns null.
        return dagger.internal.Preconditions.checkNotNull(module.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
