/*
 * A Dagger factory for the TitleProvider binding. get() calls createAnalyticsValues, which takes
 * an AndroidSwitcherValues from the provider and passes it to
 * RetailerModule.provideAnalyticsValues. The static methods repeat those steps for any module and
 * provider. A null result throws, since the provider method is not declared @Nullable.
 */
package com.norrarex.norrarex.places2;

import com.norrarex.norrarex.retailer2.AndroidSwitcherValues;
import com.norrarex.norrarex.retailer2.TitleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsValuesFactory implements Factory {

    private RetailerModule module;
    private Provider<AndroidSwitcherValues> analyticsValuesProvider;

    public final TitleProvider createAnalyticsValues() {
        return createAnalyticsValuesWith(module, analyticsValuesProvider);
    }

    public static TitleProvider createAnalyticsValuesWith(RetailerModule module, Provider<AndroidSwitcherValues> analyticsValuesProvider) {
        return provideAnalyticsValues(module, analyticsValuesProvider.get());
    }

    public static TitleProvider provideAnalyticsValues(RetailerModule module, AndroidSwitcherValues analyticsValues) {
        TitleProvider provideAnalyticsValues = module.provideAnalyticsValues(analyticsValues);
        return Preconditions.checkNotNull(provideAnalyticsValues, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return createAnalyticsValues();
    }
}
