/*
 * Adapts FragmentViewModule.provideView to Dagger's Factory interface. get calls createView, which
 * resolves the activity from the stored provider and hands it, with the stored module, to the
 * static provideView. The provider is resolved again on each call, so no view is cached here.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentViewModuleFactory implements Factory {
    private FragmentViewModule fragmentViewModule;

    private Provider<LoyaltySummaryActivity> activityProvider;

    @Override
    public Object get() {
        return createView();
    }

    public LoyaltySummaryView createView() {
        return createViewFromProvider(fragmentViewModule, activityProvider);
    }

    public static LoyaltySummaryView createViewFromProvider(FragmentViewModule fragmentViewModule, Provider<LoyaltySummaryActivity> activityProvider) {
        return provideView(fragmentViewModule, activityProvider.get());
    }

    public static LoyaltySummaryView provideView(FragmentViewModule fragmentViewModule, LoyaltySummaryActivity activity) {
        // Throws with the given message if the module returns null, keeping every result of get
        // non-null.
        return Preconditions.checkNotNull(fragmentViewModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

}
