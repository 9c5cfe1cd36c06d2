/*
 * Registers the subcomponent that injects SeasonRewardsFragment. It installs
 * RewardsFragmentProvidesModule, and its builder is bound as an AndroidInjector.Factory for
 * fragments.
 */
package com.norrarex.challenges.di;

import androidx.fragment.app.Fragment;

import com.norrarex.challenges.ui.SeasonRewardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = RewardsFragmentModule.RewardsFragmentSubcomponent.class)
public abstract class RewardsFragmentModule {

    /**
     * Private and empty, because the class exists only for Dagger to read its abstract binding.
     */
    private RewardsFragmentModule() {
        // NO OP
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(
            RewardsFragmentSubcomponent.RewardsFragmentSubcomponentBuilder builder);

    @Subcomponent(modules = {
            RewardsFragmentProvidesModule.class
    })
    public interface RewardsFragmentSubcomponent extends AndroidInjector<SeasonRewardsFragment> {

        // One builder yields the injector for one SeasonRewardsFragment.
        @Subcomponent.Builder
        abstract class RewardsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SeasonRewardsFragment> {
        }
    }
}
