/*
 * Dagger wiring for YoyoCompetitionActivity: a subcomponent built from CompetitionModule provides
 * its dependencies, and its builder serves as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.di.CompetitionModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.class
        }
)
public abstract class YoyoCompetitionActivityModule {

    private YoyoCompetitionActivityModule() {}

    // Left abstract for Dagger, which returns the builder below whenever this factory type is
    // requested.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        YoyoCompetitionActivitySubcomponent.YoyoCompetitionActivitySubcomponentBuilder paramYoyoCompetitionActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                CompetitionModule.class
        }
    )
    public interface YoyoCompetitionActivitySubcomponent
            extends dagger.android.AndroidInjector<YoyoCompetitionActivity> {

        // Dagger generates the concrete builder, which takes the activity as the subcomponent's
        // seed.
        @Subcomponent.Builder
        abstract class YoyoCompetitionActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<YoyoCompetitionActivity> {
        }
    }
}
