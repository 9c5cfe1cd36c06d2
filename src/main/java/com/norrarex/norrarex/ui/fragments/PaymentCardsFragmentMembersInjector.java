/*
 * Injects a PaymentDetailsFragment. injectFields takes a card-list presenter, an analytics tracker
 * and an AnalyticsStrings2 value from three providers, in that order. Static setters write them
 * into the fragment's presenter, tracker and analyticsString fields. The provider named for
 * preferences feeds the analyticsString field.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cardmanagement.CardListContract;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardsFragmentMembersInjector implements MembersInjector<PaymentDetailsFragment> {

	private Provider<CardListContract.Presenter> presenterProvider;

	private Provider<AnalyticsTracker> analyticsProvider;

	private Provider<AnalyticsStrings2> preferencesProvider;

	@Override
	public void injectMembers(PaymentDetailsFragment paramPaymentDetailsFragment) {
		injectFields(paramPaymentDetailsFragment);
	}

	public void injectFields(PaymentDetailsFragment fragment) {

		// Each static setter can also be called on its own, for example from tests.
		injectPresenter(fragment, presenterProvider.get());
		injectAnalytics(fragment, analyticsProvider.get());
		injectPreferences(fragment, preferencesProvider.get());
	}

	public static void injectPresenter(PaymentDetailsFragment fragment, CardListContract.Presenter presenter) {
		fragment.presenter = presenter;
	}

	public static void injectAnalytics(PaymentDetailsFragment fragment, AnalyticsTracker analytics) {
		fragment.tracker = analytics;
	}

	public static void injectPreferences(PaymentDetailsFragment fragment, AnalyticsStrings2 preferences) {
		fragment.analyticsString = preferences;
	}
}
