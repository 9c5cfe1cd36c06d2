/*
 * Adapts LoyaltyModule.provideView to Dagger's Factory interface. get calls createView, which
 * resolves the activity from the stored provider and hands it, with the stored module, to the
 * static provideView. It shares the module instance type with LoyaltyPresenterFactory but calls
 * only the view method.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryActivityViewFactory implements Factory {
	private LoyaltyModule loyaltyModule;

	private Provider<LoyaltySummaryActivity> activityProvider;

	@Override
	public Object get() {
		return createView();
	}

	public LoyaltySummaryView createView() {
		return createViewFromProvider(loyaltyModule, activityProvider);
	}

	public static LoyaltySummaryView createViewFromProvider(LoyaltyModule loyaltyModule, Provider<LoyaltySummaryActivity> activityProvider) {
		return provideView(loyaltyModule, activityProvider.get());
	}

	public static LoyaltySummaryView provideView(LoyaltyModule loyaltyModule, LoyaltySummaryActivity activity) {
		// Throws with the given message when the module returns null, so get never returns a null
		// view.
		return Preconditions.checkNotNull(loyaltyModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
	}

}
