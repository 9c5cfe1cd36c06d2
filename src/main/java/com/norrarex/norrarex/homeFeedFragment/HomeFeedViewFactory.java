package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.orders.OrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for OrdersContract.View. It yields the fragment supplied by fragmentProvider.
 */
public final class HomeFeedViewFactory implements Factory<OrdersContract.View> {
    private HomeFeedProvidesModule module;
    private Provider<HomeFeedFragment> fragmentProvider;

    @Override
    public OrdersContract.View get() {
        return createView();
    }

    public OrdersContract.View createView() {
        return createViewFromProvider(module, fragmentProvider);
    }

    public static OrdersContract.View createViewFromProvider(HomeFeedProvidesModule module, Provider<HomeFeedFragment> fragmentProvider) {
        return createViewFromFragment(module, fragmentProvider.get());
    }

    /**
     * Throws NullPointerException if provideFeedView returns null.
     */
    public static OrdersContract.View createViewFromFragment(HomeFeedProvidesModule module, HomeFeedFragment fragment) {
        return Preconditions.checkNotNull(module.provideFeedView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
