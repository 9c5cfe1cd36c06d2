/*
 * Chains get through createView and createViewFromProvider to createViewFromFragment, which asks
 * HomeFeedProvidesModule.provideFeedView for the view.
 */
package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.orders.OrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for OrdersContract.View2. It yields the fragment supplied by fragmentProvider.
 */
public final class HomeFeedViewFactory implements Factory<OrdersContract.View2> {
    private HomeFeedProvidesModule module;
    private Provider<HomeFeedFragment> fragmentProvider;

    @Override
    public OrdersContract.View2 get() {
        return createView();
    }

    public OrdersContract.View2 createView() {
        return createViewFromProvider(module, fragmentProvider);
    }

    public static OrdersContract.View2 createViewFromProvider(HomeFeedProvidesModule module, Provider<HomeFeedFragment> fragmentProvider) {
        // The fragment is resolved from its provider on every call.
        return createViewFromFragment(module, fragmentProvider.get());
    }

    public static OrdersContract.View2 createViewFromFragment(HomeFeedProvidesModule module, HomeFeedFragment fragment) {
        // provideFeedView returns its argument, so this check only fails when the provider yields
        // null, and even then the module's own parameter check throws first.
        return Preconditions.checkNotNull(module.provideFeedView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
