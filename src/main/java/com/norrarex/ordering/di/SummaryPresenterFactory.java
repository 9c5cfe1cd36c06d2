/*
 * Dagger factory for the summary presenter. get() goes through provideSummaryPresenter() to a
 * static helper that resolves five providers (the review fragment, analytics tracker, analytics
 * strings, experiment service and subtotal labels), and then to a second static helper that calls
 * SummaryModule.provideSummaryPresenter and rejects null. No presenter is stored, and the module
 * constructs a new SummaryPresenterImpl on each call.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.SubtotalLabels;
import com.norrarex.ordering.summary.SummaryContract;
import com.norrarex.ordering.ui.OrderReviewFragment;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

public final class SummaryPresenterFactory implements dagger.internal.Factory<SummaryContract.SummaryPresenter> {
    private SummaryModule module;
    private javax.inject.Provider<OrderReviewFragment> fragment;
    private javax.inject.Provider<AnalyticsTracker> analyticsServiceInterface;
    private javax.inject.Provider<AnalyticsStringService> analyticsStringService;
    private javax.inject.Provider<ExperimentService> experimentService;
    private javax.inject.Provider<SubtotalLabels> stringsProvider;

    @Override
    public SummaryContract.SummaryPresenter get() {
        return provideSummaryPresenter();
    }

    public SummaryContract.SummaryPresenter provideSummaryPresenter() {
        return provideSummaryPresenterFromProviders(module, fragment, analyticsServiceInterface, analyticsStringService, experimentService, stringsProvider);
    }

    public static SummaryContract.SummaryPresenter provideSummaryPresenterFromProviders(SummaryModule module, javax.inject.Provider<OrderReviewFragment> fragment, javax.inject.Provider<AnalyticsTracker> analyticsServiceInterface, javax.inject.Provider<AnalyticsStringService> analyticsStringService, javax.inject.Provider<ExperimentService> experimentService, javax.inject.Provider<SubtotalLabels> stringsProvider) {
        // Providers are resolved left to right in field order, so the fragment is fetched first;
        // an exception from any provider stops the chain before the module is called.
        return provideSummaryPresenterFromDependencies(module, fragment.get(), analyticsServiceInterface.get(), analyticsStringService.get(), experimentService.get(), stringsProvider.get());
    }

    public static SummaryContract.SummaryPresenter provideSummaryPresenterFromDependencies(SummaryModule module, OrderReviewFragment fragment, AnalyticsTracker analyticsServiceInterface, AnalyticsStringService analyticsStringService, ExperimentService experimentService, SubtotalLabels stringsProvider) {
        // The module casts the fragment to SummaryView, so a fragment lacking that interface fails
        // here with ClassCastException; a null result fails with NullPointerException and this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.provideSummaryPresenter(fragment, analyticsServiceInterface, analyticsStringService, experimentService, stringsProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
