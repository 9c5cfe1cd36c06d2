/*
 * Builds a ScreenAwareTracker by resolving four Providers and passing their values to
 * AppModule.provideAnalyticsService, which constructs a new MixpanelAnalyticsTracker on each call.
 * Calls flow from get to createAnalyticsService(), then to the Provider overload, then to the
 * value overload. Each get therefore resolves every provider once and calls the module once, and
 * nothing is cached here. A null from the module raises a NullPointerException with the message
 * shown instead of being returned.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsServiceFactory implements Factory<ScreenAwareTracker> {
    private AppModule module;
    private Provider<Context> contextProvider;
    private Provider<ContextAnalyticsLabels> analyticsStringEventsProvider;
    private Provider<AnalyticsStrings> analyticsStringPropertyProvider;
    private Provider<AnalyticsStrings2> analyticsStringValueProvider;

    @Override
    public ScreenAwareTracker get() {
        return createAnalyticsService();
    }

    public ScreenAwareTracker createAnalyticsService() {
        return createAnalyticsService(module, contextProvider, analyticsStringEventsProvider, analyticsStringPropertyProvider, analyticsStringValueProvider);
    }

    public static ScreenAwareTracker createAnalyticsService(AppModule module, Provider<Context> contextProvider, Provider<ContextAnalyticsLabels> analyticsStringEventsProvider, Provider<AnalyticsStrings> analyticsStringPropertyProvider, Provider<AnalyticsStrings2> analyticsStringValueProvider) {
        // Java evaluates arguments left to right, so the providers are resolved in the order
        // context, events, property, value; a provider that throws stops the later ones from being
        // resolved and the module from being called.
        return createAnalyticsService(module, contextProvider.get(), analyticsStringEventsProvider.get(), analyticsStringPropertyProvider.get(), analyticsStringValueProvider.get());
    }

    public static ScreenAwareTracker createAnalyticsService(AppModule module, Context context, ContextAnalyticsLabels analyticsStringEvents, AnalyticsStrings analyticsStringProperty, AnalyticsStrings2 analyticsStringValue) {
        return Preconditions.checkNotNull(module.provideAnalyticsService(context, analyticsStringEvents, analyticsStringProperty, analyticsStringValue), "Cannot return null from a non-@Nullable @Provides method");
    }
}
