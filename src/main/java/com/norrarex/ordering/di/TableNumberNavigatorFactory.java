/*
 * Dagger factory for OrderingActivityInterface in the table number graph: get() fetches the
 * OrderingActivity and returns it through TableNumberModule.provideNavigator, which casts it to
 * the navigator type.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

public final class TableNumberNavigatorFactory implements dagger.internal.Factory<OrderingActivityInterface> {
    private TableNumberModule module;
    private javax.inject.Provider<OrderingActivity> activity;

    @Override
    public OrderingActivityInterface get() {
        return provideNavigator();
    }

    public OrderingActivityInterface provideNavigator() {
        return provideNavigatorFromProvider(module, activity);
    }

    public static OrderingActivityInterface provideNavigatorFromProvider(TableNumberModule module, javax.inject.Provider<OrderingActivity> activity) {
        // The activity provider is called on each get(); no result is kept.
        return provideNavigatorFromActivity(module, activity.get());
    }

    public static OrderingActivityInterface provideNavigatorFromActivity(TableNumberModule module, OrderingActivity activity) {
        // A null activity comes back from the module unchanged and fails here as
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
