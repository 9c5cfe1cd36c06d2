/*
 * A Dagger factory for the RefreshListener binding. get() calls createAnalytics, which takes a
 * DelegatingAnalytics from the provider and passes it to RetailerModule.provideAnalytics. The
 * static methods run the same steps with any module and provider given, and a null result is
 * rejected because the module method is not marked @Nullable.
 */
package com.norrarex.norrarex.places2;

import com.norrarex.norrarex.retailer2.DelegatingAnalytics;
import com.norrarex.norrarex.retailer2.RefreshListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory {

    private RetailerModule module;
    private Provider<DelegatingAnalytics> analyticsProvider;

    public final RefreshListener createAnalytics() {
        return createAnalyticsWith(module, analyticsProvider);
    }

    public static RefreshListener createAnalyticsWith(RetailerModule module, Provider<DelegatingAnalytics> analyticsProvider) {
        return provideAnalytics(module, analyticsProvider.get());
    }

    public static RefreshListener provideAnalytics(RetailerModule module, DelegatingAnalytics analytics) {
        RefreshListener provideAnalytics = module.provideAnalytics(analytics);
        return Preconditions.checkNotNull(provideAnalytics, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return createAnalytics();
    }
}
