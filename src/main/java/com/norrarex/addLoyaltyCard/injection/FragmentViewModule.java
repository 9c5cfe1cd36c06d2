/*
 * Binds LoyaltySummaryView to the injected LoyaltySummaryActivity, cast after a null check. The
 * subcomponent for LoyaltySummaryFragment2 uses this module, yet it resolves the view from the
 * activity, not from the fragment.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class FragmentViewModule {

    @Provides
    public final LoyaltySummaryView provideView(LoyaltySummaryActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return (LoyaltySummaryView) activity;
    }

}
