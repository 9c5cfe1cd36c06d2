/*
 * Registers the Dagger subcomponent that injects LoyaltySummaryActivity, and binds its builder as
 * the AndroidInjector factory for that activity. The subcomponent includes only PlaceholderModule
 * and LoyaltyBaseModule, and neither declares a binding, so these modules add nothing to it.
 */
package com.norrarex.addLoyaltyCard.injection;

import android.app.Activity;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.class
})
public abstract class LoyaltySummaryActivityModule {
    private LoyaltySummaryActivityModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(LoyaltySummaryActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {PlaceholderModule.class, LoyaltyBaseModule.class})
    public interface LoyaltySummaryActivitySubcomponent extends AndroidInjector<LoyaltySummaryActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoyaltySummaryActivity> {
        }
    }
}
