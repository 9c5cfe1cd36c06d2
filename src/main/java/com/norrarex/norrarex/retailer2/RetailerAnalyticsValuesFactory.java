/*
 * Dagger factory that resolves a Context and passes it to
 * RetailerModule.provideRetailerAnalyticsValues on each get(), with no caching.
 */
package com.norrarex.norrarex.retailer2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerAnalyticsValuesFactory implements Factory<RetailerAnalyticsValues>
{
    private Provider<Context> contextProvider;
    private RetailerModule module;

    @Override
    public RetailerAnalyticsValues get()
    {
        return getRetailerAnalyticsValues();
    }

    public RetailerAnalyticsValues getRetailerAnalyticsValues()
    {
        return proxyProvideRetailerAnalyticsValues(module, contextProvider);
    }

    public static RetailerAnalyticsValues proxyProvideRetailerAnalyticsValues(RetailerModule module,
        Provider<Context> contextProvider)
    {
        // The overloads let a caller pass either a provider or an already resolved Context, and
        // both end in the same module call.
        return proxyProvideRetailerAnalyticsValues(module, contextProvider.get());
    }

    public static RetailerAnalyticsValues proxyProvideRetailerAnalyticsValues(RetailerModule module, Context context)
    {
        RetailerAnalyticsValues result = module.provideRetailerAnalyticsValues(context);
        // A null result is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
