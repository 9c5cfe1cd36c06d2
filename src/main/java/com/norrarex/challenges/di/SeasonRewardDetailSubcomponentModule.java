/*
 * Registers the subcomponent that injects SeasonRewardDetailActivity, which installs only
 * SeasonRewardDetailProvidesModule. The subcomponent's builder is bound as an
 * AndroidInjector.Factory for activities.
 */
package com.norrarex.challenges.di;

import android.app.Activity;

import com.norrarex.challenges.ui.SeasonRewardDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent.class)
public abstract class SeasonRewardDetailSubcomponentModule {

    /**
     * Never instantiated; Dagger uses only the abstract binding and the annotations.
     */
    private SeasonRewardDetailSubcomponentModule() {
        //NO OP
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(
            SeasonRewardDetailSubcomponent.SeasonRewardDetailSubcomponentBuilder builder);

    @Subcomponent(modules = {SeasonRewardDetailProvidesModule.class})
    public interface SeasonRewardDetailSubcomponent extends AndroidInjector<SeasonRewardDetailActivity> {

        // Each builder gives the injector for one SeasonRewardDetailActivity instance.
        @Subcomponent.Builder
        abstract class SeasonRewardDetailSubcomponentBuilder
                extends AndroidInjector.Builder<SeasonRewardDetailActivity> {
        }
    }
}
