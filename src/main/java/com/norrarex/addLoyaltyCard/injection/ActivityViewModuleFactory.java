/*
 * Adapts ActivityViewModule.provideView to Dagger's Factory interface. get calls createView, which
 * resolves the activity from the stored provider and passes it, with the stored module, to the
 * static provideView. Each call resolves the provider again, so whatever the provider returns
 * decides the view.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityViewModuleFactory implements Factory {
    private ActivityViewModule activityViewModule;

    private Provider<LoyaltySummaryActivity> activityProvider;

    @Override
    public Object get() {
        return createView();
    }

    public LoyaltySummaryView createView() {
        return createViewFromProvider(activityViewModule, activityProvider);
    }

    public static LoyaltySummaryView createViewFromProvider(ActivityViewModule activityViewModule, Provider<LoyaltySummaryActivity> activityProvider) {
        return provideView(activityViewModule, activityProvider.get());
    }

    public static LoyaltySummaryView provideView(ActivityViewModule activityViewModule, LoyaltySummaryActivity activity) {
        // On a null result from the module this throws with the given message instead of
        // returning, so get never hands out a null view.
        return Preconditions.checkNotNull(activityViewModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

}
