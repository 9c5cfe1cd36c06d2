/*
 * Dagger factory that hands out the retailer content fragment as an OrdersContract.View2. Each
 * get() takes the fragment from its provider and passes it through
 * RetailerModule.provideRetailerFragmentView, which returns that same fragment. The View2 handed
 * out is therefore the exact instance the fragment provider yields.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.orders.OrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerFragmentFactory implements Factory<OrdersContract.View2>
{
    private Provider<RetailerContentFragment> fragmentProvider;
    private RetailerModule module;

    public RetailerFragmentFactory(RetailerModule module, Provider<RetailerContentFragment> fragmentProvider)
    {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public OrdersContract.View2 get()
    {
        return getRetailerFragmentView();
    }

    public OrdersContract.View2 getRetailerFragmentView()
    {
        return proxyProvideRetailerFragmentView(module, fragmentProvider);
    }

    public static OrdersContract.View2 proxyProvideRetailerFragmentView(RetailerModule module,
        Provider<RetailerContentFragment> fragmentProvider)
    {
        // The fragment provider is resolved anew on every get().
        return proxyProvideRetailerFragmentView(module, fragmentProvider.get());
    }

    public static OrdersContract.View2 proxyProvideRetailerFragmentView(RetailerModule module,
        RetailerContentFragment fragment)
    {
        // A null from the module fails here with a NullPointerException carrying this message.
        OrdersContract.View2 result = module.provideRetailerFragmentView(fragment);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
