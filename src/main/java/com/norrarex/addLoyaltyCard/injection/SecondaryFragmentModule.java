/*
 * Registers a subcomponent that injects LoyaltyEmptyFragment with ActivityViewModule's bindings,
 * and binds its builder as that fragment's AndroidInjector factory. ActivityViewModule's view
 * binding needs a LoyaltySummaryActivity from the parent component.
 */
package com.norrarex.addLoyaltyCard.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        SecondaryFragmentModule.SecondaryFragmentSubcomponent.class
})
public abstract class SecondaryFragmentModule {
    private SecondaryFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(SecondaryFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ActivityViewModule.class)
    public interface SecondaryFragmentSubcomponent extends AndroidInjector<LoyaltyEmptyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoyaltyEmptyFragment> {
        }
    }
}
