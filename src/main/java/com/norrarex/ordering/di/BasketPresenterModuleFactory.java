/*
 * Builds the basket presenter by resolving six providers and passing their values to
 * OrderingModule.provideBasketPresenter, which creates a new OrderingBasketPresenter around the
 * fragment and its event stream. The instance method get() reads the providers held in fields, the
 * static provideInstance reads them from its arguments, and proxyProvideBasketPresenter accepts
 * resolved values; every path rejects a null presenter. Providers are asked for values only when a
 * presenter is requested, never in the constructor.
 */
package com.norrarex.ordering.di;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.ordering.BasketLabels;
import com.norrarex.ordering.basket.BasketContract;
import com.norrarex.ordering.ui.BasketFragment;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketPresenterModuleFactory implements Factory<BasketContract.Presenter> {
    /**
     * Module whose provideBasketPresenter does the construction; it is the only module method this
     * factory calls.
     */
    private final OrderingModule module;

    /**
     * Source of the fragment, which the module uses twice: as the view, and through
     * observeEvents() as the event source.
     */
    private final Provider<BasketFragment> basketFragmentProvider;

    private final Provider<BasketApi> requesterProvider;

    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    private final Provider<ExperimentService> experimentServiceProvider;

    /**
     * Yields the BasketLabels passed fifth to provideBasketPresenter.
     */
    private final Provider<BasketLabels> stringsProvider;

    /**
     * Yields the BasketMenu passed last to provideBasketPresenter.
     */
    private final Provider<BasketMenu> basketDatabaseServiceProvider;

    /**
     * Only stores the providers; nothing is resolved until a presenter is requested, so
     * constructing the factory triggers no provider work.
     */
    public BasketPresenterModuleFactory(OrderingModule module,
                                        Provider<BasketFragment> basketFragmentProvider,
                                        Provider<BasketApi> requesterProvider,
                                        Provider<AnalyticsTracker> analyticsServiceProvider,
                                        Provider<ExperimentService> experimentServiceProvider,
                                        Provider<BasketLabels> stringsProvider,
                                        Provider<BasketMenu> basketDatabaseServiceProvider) {
        this.module = module;
        this.basketFragmentProvider = basketFragmentProvider;
        this.requesterProvider = requesterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.stringsProvider = stringsProvider;
        this.basketDatabaseServiceProvider = basketDatabaseServiceProvider;
    }

    @Override
    public BasketContract.Presenter get() {
        // Java evaluates arguments left to right, so the providers are asked in field order,
        // fragment first. A null fragment fails with NullPointerException at observeEvents()
        // inside the module before this check is reached, while a null result from the module
        // throws here with the message below.
        return Preconditions.checkNotNull(
                module.provideBasketPresenter(
                        basketFragmentProvider.get(),
                        requesterProvider.get(),
                        analyticsServiceProvider.get(),
                        experimentServiceProvider.get(),
                        stringsProvider.get(),
                        basketDatabaseServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of get() for callers that hold a module and providers rather than a
     * factory instance.
     */
    public static BasketContract.Presenter provideInstance(
            OrderingModule module,
            Provider<BasketFragment> basketFragmentProvider,
            Provider<BasketApi> requesterProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<ExperimentService> experimentServiceProvider,
            Provider<BasketLabels> stringsProvider,
            Provider<BasketMenu> basketDatabaseServiceProvider) {
        return proxyProvideBasketPresenter(
                module,
                basketFragmentProvider.get(),
                requesterProvider.get(),
                analyticsServiceProvider.get(),
                experimentServiceProvider.get(),
                stringsProvider.get(),
                basketDatabaseServiceProvider.get());
    }

    /**
     * Proxies {@link OrderingModule#provideBasketPresenter(BasketFragment, BasketApi, AnalyticsTracker,
     * ExperimentService, BasketLabels, BasketMenu)}.
     */
    public static BasketContract.Presenter proxyProvideBasketPresenter(
            OrderingModule instance,
            BasketFragment fragment,
            BasketApi orderingRequester,
            AnalyticsTracker analyticsService,
            ExperimentService experimentService,
            BasketLabels stringsProvider,
            BasketMenu basketDatabaseService) {
        // The one place where the null check on directly supplied values happens; provideInstance
        // relies on it.
        return Preconditions.checkNotNull(
                instance.provideBasketPresenter(
                        fragment,
                        orderingRequester,
                        analyticsService,
                        experimentService,
                        stringsProvider,
                        basketDatabaseService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
