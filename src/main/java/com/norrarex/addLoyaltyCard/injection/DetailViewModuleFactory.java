/*
 * Adapts DetailViewModule.provideView to Dagger's Factory interface. get calls createView, which
 * resolves the activity from the stored provider and hands it, with the stored module, to the
 * static provideView. The static methods let a caller build the view with only a module and a
 * provider or an activity.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailViewModuleFactory implements Factory {
    private DetailViewModule detailViewModule;

    private Provider<LoyaltySummaryActivity> activityProvider;

    @Override
    public Object get() {
        return createView();
    }

    public LoyaltySummaryView createView() {
        return createViewFromProvider(detailViewModule, activityProvider);
    }

    public static LoyaltySummaryView createViewFromProvider(DetailViewModule detailViewModule, Provider<LoyaltySummaryActivity> activityProvider) {
        return provideView(detailViewModule, activityProvider.get());
    }

    public static LoyaltySummaryView provideView(DetailViewModule detailViewModule, LoyaltySummaryActivity activity) {
        // A null result from the module makes this throw with the given message, so get returns a
        // view or fails.
        return Preconditions.checkNotNull(detailViewModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

}
