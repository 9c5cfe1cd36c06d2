/*
 * Supplies the LoyaltySummaryView binding by returning the injected LoyaltySummaryActivity itself
 * after a null check; the cast fails at runtime if the activity does not implement that view type.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class ActivityViewModule {

    @Provides
    public final LoyaltySummaryView provideView(final LoyaltySummaryActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return (LoyaltySummaryView) activity;
    }

}
