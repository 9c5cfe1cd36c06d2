/*
 * Dagger factory that builds an OrderAheadContract.Presenter through
 * OrderAheadModule.providePresenter. get() runs createPresenter, which reads one value from each
 * of the three providers and passes them to proxyProvidePresenter. The static methods let a caller
 * build a presenter from providers or from plain values without a factory instance. A null result
 * from the module is rejected rather than returned.
 */
package com.norrarex.norrarex.orderahead.di2;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderAheadPresenterFactory implements Factory {
    private Provider<OrderAheadActivity> activityProvider;
    private Provider<BasketApi> orderingRequesterProvider;
    private OrderAheadModule module;
    private Provider<StringProvider> messageBuilderProvider;

    public OrderAheadPresenterFactory(OrderAheadModule module, Provider<OrderAheadActivity> activityProvider, Provider<BasketApi> orderingRequesterProvider, Provider<StringProvider> messageBuilderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.orderingRequesterProvider = orderingRequesterProvider;
        this.messageBuilderProvider = messageBuilderProvider;
    }

    public Object get() {
        return createPresenter();
    }

    public OrderAheadContract.Presenter createPresenter() {
        return createPresenterFromProviders(this.module, this.activityProvider, this.orderingRequesterProvider, this.messageBuilderProvider);
    }

    public static OrderAheadContract.Presenter createPresenterFromProviders(OrderAheadModule module, Provider<OrderAheadActivity> provider, Provider<BasketApi> provider2, Provider<StringProvider> provider3) {
        // The providers are read in the order activity, BasketApi, StringProvider, once each per
        // call; if a provider throws, the build stops.
        return proxyProvidePresenter(module, provider.get(), provider2.get(), provider3.get());
    }

    public static OrderAheadContract.Presenter proxyProvidePresenter(OrderAheadModule orderAheadModule, OrderAheadActivity orderAheadActivity, BasketApi basketApi, StringProvider stringProvider) {
        // Dagger's checkNotNull throws NullPointerException with this message when
        // providePresenter returns null.
        return Preconditions.checkNotNull(orderAheadModule.providePresenter(orderAheadActivity, basketApi, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
