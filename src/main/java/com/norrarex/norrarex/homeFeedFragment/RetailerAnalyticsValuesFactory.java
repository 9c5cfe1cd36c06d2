/*
 * Dagger factory for RetailerAnalyticsValues: it resolves the Context from its provider and asks
 * HomeFeedProvidesModule.provideRetailerAnalyticsValues to wrap it, rejecting a null result.
 */
package com.norrarex.norrarex.homeFeedFragment;

import android.content.Context;

import com.norrarex.norrarex.retailer2.RetailerAnalyticsValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerAnalyticsValuesFactory implements Factory<RetailerAnalyticsValues> {
    private HomeFeedProvidesModule module;
    private Provider<Context> contextProvider;

    @Override
    public RetailerAnalyticsValues get() {
        return createRetailerAnalyticsValues();
    }

    public RetailerAnalyticsValues createRetailerAnalyticsValues() {
        return createRetailerAnalyticsValuesFromProvider(module, contextProvider);
    }

    public static RetailerAnalyticsValues createRetailerAnalyticsValuesFromProvider(HomeFeedProvidesModule module, Provider<Context> contextProvider) {
        // The Context is resolved on each get, and the module builds a new AnalyticsStrings every
        // time.
        return createRetailerAnalyticsValuesFromContext(module, contextProvider.get());
    }

    public static RetailerAnalyticsValues createRetailerAnalyticsValuesFromContext(HomeFeedProvidesModule module, Context context) {
        // A null context never reaches the constructor, because the module's parameter check
        // throws before AnalyticsStrings is built.
        return Preconditions.checkNotNull(module.provideRetailerAnalyticsValues(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
