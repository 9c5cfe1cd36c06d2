/*
 * Registers a subcomponent that injects TransferLoyaltyCardFragment with DetailViewModule's
 * bindings, and binds its builder as that fragment's AndroidInjector factory. DetailViewModule
 * takes a LoyaltySummaryActivity, so its view binding resolves only if the parent component
 * supplies one.
 */
package com.norrarex.addLoyaltyCard.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.class
})
public abstract class QuaternaryFragmentModule {
    private QuaternaryFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(QuaternaryFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = DetailViewModule.class)
    public interface QuaternaryFragmentSubcomponent extends AndroidInjector<TransferLoyaltyCardFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TransferLoyaltyCardFragment> {
        }
    }
}
