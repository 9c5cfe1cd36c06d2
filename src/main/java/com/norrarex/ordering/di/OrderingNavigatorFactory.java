/*
 * Dagger-style factory that yields the OrderingActivityInterface navigator by taking an
 * OrderingActivity from its provider and passing it to MenuItemFragmentModule.provideNavigator.
 * get() and provide() use the instance fields, while the static methods accept the module and the
 * activity or its provider directly.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderingNavigatorFactory implements Factory {
    private Provider<OrderingActivity> activityProvider;

    private MenuItemFragmentModule module;

    @Override
    public Object get() {
        return provide();
    }

    public OrderingActivityInterface provide() {
        return provideFromProvider(module, activityProvider);
    }

    public static OrderingActivityInterface provideFromProvider(MenuItemFragmentModule module,
                                                                Provider<OrderingActivity> activityProvider) {
        return provideActivity(module, activityProvider.get());
    }

    public static OrderingActivityInterface provideActivity(MenuItemFragmentModule module, OrderingActivity activity) {
        // If provideNavigator returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null to the caller.
        return Preconditions.checkNotNull(module.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
