/*
 * Dagger factory for LocationView that fetches the order status fragment and passes it to
 * OrderStatusModule.provideView, which returns the fragment itself cast to LocationView.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.mapping.LocationContract.LocationView;
import com.norrarex.ordering.ui.OrderStatusFragment;

public final class LocationViewFactory implements dagger.internal.Factory<LocationView> {
    private OrderStatusModule module;
    private javax.inject.Provider<OrderStatusFragment> fragment;

    @Override
    public LocationView get() {
        return provideView();
    }

    public LocationView provideView() {
        return provideViewFromProvider(module, fragment);
    }

    public static LocationView provideViewFromProvider(OrderStatusModule module, javax.inject.Provider<OrderStatusFragment> fragment) {
        return provideViewFromFragment(module, fragment.get());
    }

    public static LocationView provideViewFromFragment(OrderStatusModule module, OrderStatusFragment fragment) {
        // Two failures are possible here: ClassCastException from the module's cast if the
        // fragment is not a LocationView, and NullPointerException with this message if the result
        // is null.
        return dagger.internal.Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
