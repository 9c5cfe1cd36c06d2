/*
 * Dagger module for the order review summary: it exposes the ordering activity as navigator,
 * builds SubtotalLabelsImpl from context and experiments, and builds the summary presenter with
 * the review fragment as view and event source.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.SubtotalLabels;
import com.norrarex.ordering.SubtotalLabelsImpl;
import com.norrarex.ordering.summary.SummaryContract;
import com.norrarex.ordering.summary.SummaryPresenterImpl;
import com.norrarex.ordering.ui.OrderReviewFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.Provides;

@dagger.Module
public final class SummaryModule {

	@Provides
	public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
		return (OrderingActivityInterface) activity;
	}

	@Provides
	public final SubtotalLabels provideSubtotalLabels(Context context, ExperimentService experimentService) {
		// Unscoped, so each request, including the one made for provideSummaryPresenter's
		// stringsProvider, gets a new SubtotalLabelsImpl.
		return (SubtotalLabels) new SubtotalLabelsImpl(context, experimentService);
	}

	@Provides
	public final SummaryContract.SummaryPresenter provideSummaryPresenter(OrderReviewFragment fragment, AnalyticsTracker analyticsServiceInterface, AnalyticsStringService analyticsStringService, ExperimentService experimentService, SubtotalLabels stringsProvider) {
		// The fragment is cast to SummaryView, which throws ClassCastException if it does not
		// implement that interface, and its observeEvents() stream is read once here and passed
		// in.
		return (SummaryContract.SummaryPresenter) new SummaryPresenterImpl((SummaryContract.SummaryView) fragment, fragment.observeEvents(), analyticsServiceInterface, analyticsStringService, experimentService, stringsProvider);
	}
}
