/*
 * Registers a subcomponent that injects LoyaltySummaryFragment2 with FragmentViewModule's
 * bindings, and binds its builder as that fragment's AndroidInjector factory. FragmentViewModule
 * resolves the view from a LoyaltySummaryActivity supplied by the parent component.
 */
package com.norrarex.addLoyaltyCard.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        TertiaryFragmentModule.TertiaryFragmentSubcomponent.class
})
public abstract class TertiaryFragmentModule {
    private TertiaryFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(TertiaryFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = FragmentViewModule.class)
    public interface TertiaryFragmentSubcomponent extends AndroidInjector<LoyaltySummaryFragment2> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoyaltySummaryFragment2> {
        }
    }
}
