/*
 * Dagger factory for the retailer fragment's lifecycle event stream: each get() takes the fragment
 * from its provider and returns what RetailerModule.provideRetailerObservable obtains from that
 * fragment's observeEvents.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerObservableFactory implements Factory<io.reactivex.Observable<Lifecycle.Event>>
{
    private Provider<RetailerContentFragment> fragmentProvider;
    private RetailerModule module;

    @Override
    public io.reactivex.Observable<Lifecycle.Event> get()
    {
        return getRetailerObservable();
    }

    public io.reactivex.Observable<Lifecycle.Event> getRetailerObservable()
    {
        return proxyProvideRetailerObservable(module, fragmentProvider);
    }

    public static io.reactivex.Observable<Lifecycle.Event> proxyProvideRetailerObservable(RetailerModule module, Provider<RetailerContentFragment> fragmentProvider)
    {
        // The fragment provider is resolved on every call, and nothing is cached.
        return proxyProvideRetailerObservable(module, fragmentProvider.get());
    }

    public static io.reactivex.Observable<Lifecycle.Event> proxyProvideRetailerObservable(RetailerModule module,
        RetailerContentFragment fragment)
    {
        io.reactivex.Observable<Lifecycle.Event> result = module.provideRetailerObservable(fragment);
        // A null stream fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
