/*
 * Dagger factory that builds the retailer screen's RetailerScreenListener on each get(). get()
 * goes through getRetailerAnalytics to the static proxy. The proxy first resolves the tracker and
 * the analytics values from their providers, then has RetailerModule.provideRetailerAnalytics
 * combine them. Nothing is cached, so every call returns whatever the module builds, which in the
 * module shown is a new ForwardingAnalytics.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerAnalyticsFactory implements Factory<RetailerScreenListener>
{
    private Provider<AnalyticsTracker> analyticsProvider;
    private RetailerModule module;
    private Provider<RetailerAnalyticsValues> valuesProvider;

    public RetailerAnalyticsFactory(RetailerModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<RetailerAnalyticsValues> valuesProvider)
    {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.valuesProvider = valuesProvider;
    }

    @Override
    public RetailerScreenListener get()
    {
        return getRetailerAnalytics();
    }

    public RetailerScreenListener getRetailerAnalytics()
    {
        return proxyProvideRetailerAnalytics(module, analyticsProvider, valuesProvider);
    }

    public static RetailerScreenListener proxyProvideRetailerAnalytics(RetailerModule module,
        Provider<AnalyticsTracker> analyticsProvider, Provider<RetailerAnalyticsValues> valuesProvider)
    {
        // The tracker provider is resolved before the values provider, and both are resolved on
        // every call.
        return proxyProvideRetailerAnalytics(module, analyticsProvider.get(), valuesProvider.get());
    }

    public static RetailerScreenListener proxyProvideRetailerAnalytics(RetailerModule module, AnalyticsTracker analytics,
        RetailerAnalyticsValues retailerAnalyticsValues)
    {
        RetailerScreenListener result = module.provideRetailerAnalytics(analytics, retailerAnalyticsValues);
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
