/*
 * Registers a Dagger subcomponent that injects AddLoyaltyCardFragment using LoyaltyModule's
 * bindings, and binds that subcomponent's builder as the AndroidInjector factory for the fragment.
 */
package com.norrarex.addLoyaltyCard.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.class
})
public abstract class AddLoyaltyCardFragmentModule {
    // The private constructor prevents instantiation; the class only declares bindings for Dagger
    // to read.
    private AddLoyaltyCardFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(AddLoyaltyCardFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = LoyaltyModule.class)
    public interface AddLoyaltyCardFragmentSubcomponent extends AndroidInjector<AddLoyaltyCardFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddLoyaltyCardFragment> {
        }
    }
}
