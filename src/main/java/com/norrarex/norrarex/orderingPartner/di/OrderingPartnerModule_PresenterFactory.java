/*
 * Factory that builds the ordering-partner presenter from the module. get() passes its four
 * dependency providers to the first static overload, which resolves each with get() in argument
 * order. It then passes the plain values to the second overload, which calls providePresenter and
 * rejects a null result.
 */
package com.norrarex.norrarex.orderingPartner.di;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.orderingPartner.ArticleIdProvider;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerContract;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingPartnerModule_PresenterFactory
        implements Factory<OrderingPartnerContract.Presenter> {
    private OrderingPartnerModule module;

    /**
     * Supplies the activity that providePresenter uses both as the view and as the source of the
     * lifecycle event stream.
     */
    private Provider<OrderingPartnerActivity> activityProvider;

    private Provider<KeyValueStore> sharedPreferencesProvider;

    private Provider<ArticleIdProvider> resourceProviderProvider;

    private Provider<AnalyticsTracker> analyticsServiceProvider;

    @java.lang.Override
    public OrderingPartnerContract.Presenter get() {
        return createPresenter(module, activityProvider, sharedPreferencesProvider, resourceProviderProvider, analyticsServiceProvider);
    }

    public static OrderingPartnerContract.Presenter createPresenter(OrderingPartnerModule module,
                                                                    Provider<OrderingPartnerActivity> activityProvider, Provider<KeyValueStore> sharedPreferencesProvider, Provider<ArticleIdProvider> resourceProviderProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
        // Each provider's get() runs once per presenter built; whether that returns a shared or a
        // new instance depends on the provider.
        return createPresenter(module, activityProvider.get(), sharedPreferencesProvider.get(), resourceProviderProvider.get(), analyticsServiceProvider.get());
    }

    public static OrderingPartnerContract.Presenter createPresenter(OrderingPartnerModule module,
                                                                    OrderingPartnerActivity activity, KeyValueStore sharedPreferences, ArticleIdProvider resourceProvider, AnalyticsTracker analyticsService) {
        // Throws NullPointerException with this message if providePresenter returns null, so
        // callers never receive a null presenter.
        return Preconditions.checkNotNull(module.providePresenter(activity, sharedPreferences, resourceProvider, analyticsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
