/*
 * Dagger factory that produces the ordering activity interface by taking the activity from its
 * provider and passing it through the module's provide method, so the screen sees the activity
 * only through that interface.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingActivityInterfaceFactory implements Factory<OrderingActivityInterface> {
    private EditQuantityModule module;
    private Provider<OrderingActivity> activityProvider;

    public OrderingActivityInterfaceFactory(EditQuantityModule module, Provider<OrderingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderingActivityInterface get() {
        return provideOrderingActivityInterface(this.module, this.activityProvider);
    }

    public static OrderingActivityInterface provideOrderingActivityInterface(EditQuantityModule module, Provider<OrderingActivity> activityProvider) {
        // The activity provider is asked anew on each get call.
        return provideOrderingActivityInterfaceInstance(module, activityProvider.get());
    }

    public static OrderingActivityInterface provideOrderingActivityInterfaceInstance(EditQuantityModule module, OrderingActivity activity) {
        // A null from the module becomes an exception with this message rather than being
        // injected.
        return Preconditions.checkNotNull(module.provideOrderingActivityInterface(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
