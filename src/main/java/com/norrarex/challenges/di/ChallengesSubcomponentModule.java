/*
 * Registers the subcomponent that injects ChallengesActivity. That subcomponent installs three
 * modules: ChallengesActivityModule, ChallengesBaseModule and AppTutorialModule. Its builder is
 * bound as an AndroidInjector.Factory for activities, so the activity's injector comes from that
 * builder.
 */
package com.norrarex.challenges.di;

import android.app.Activity;

import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.app_tutorial.AppTutorialModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChallengesSubcomponentModule.ChallengesSubcomponent.class)
public abstract class ChallengesSubcomponentModule {

    /**
     * Never instantiated; only the abstract binding and the annotations matter to Dagger.
     */
    private ChallengesSubcomponentModule() {
        // NO OP
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(
            ChallengesSubcomponent.ChallengesSubcomponentBuilder builder);

    @Subcomponent(
            modules = {
                    ChallengesActivityModule.class,
                    ChallengesBaseModule.class,
                    AppTutorialModule.class
            }
    )
    public interface ChallengesSubcomponent extends AndroidInjector<ChallengesActivity> {

        // Each builder produces an injector for one ChallengesActivity instance.
        @Subcomponent.Builder
        abstract class ChallengesSubcomponentBuilder extends AndroidInjector.Builder<ChallengesActivity> {
        }
    }
}
