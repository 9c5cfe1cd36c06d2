/*
 * Dagger factory for OrderingActivityInterface in the menu selector graph; get() fetches the
 * OrderingActivity from its provider and returns MenuSelectorModule.provideNavigator's result,
 * which is that activity under the navigator type.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

public final class MenuSelectorNavigatorFactory implements dagger.internal.Factory<OrderingActivityInterface> {
    private MenuSelectorModule module;
    private javax.inject.Provider<OrderingActivity> activity;

    @Override
    public OrderingActivityInterface get() {
        return provideNavigator();
    }

    public OrderingActivityInterface provideNavigator() {
        return provideNavigatorFromProvider(module, activity);
    }

    public static OrderingActivityInterface provideNavigatorFromProvider(MenuSelectorModule module, javax.inject.Provider<OrderingActivity> activity) {
        return provideNavigatorFromActivity(module, activity.get());
    }

    public static OrderingActivityInterface provideNavigatorFromActivity(MenuSelectorModule module, OrderingActivity activity) {
        // A null activity passes straight through the module and is rejected here as
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
