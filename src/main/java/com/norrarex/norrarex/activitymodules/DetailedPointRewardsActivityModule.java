/*
 * Dagger wiring that injects DetailedPointRewardsAlligatorActivity through its own subcomponent,
 * whose builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.class
        }
)
public abstract class DetailedPointRewardsActivityModule {

    private DetailedPointRewardsActivityModule() {}

    // Abstract @Binds, so Dagger writes the body.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        DetailedPointRewardsActivitySubcomponent.DetailedPointRewardsActivitySubcomponentBuilder paramDetailedPointRewardsActivitySubcomponentBuilder);

    // The module is fully qualified because its simple name matches this enclosing class; the bare
    // name here would resolve to the enclosing class, and importing it would clash with that
    // declaration.
    @Subcomponent(
        modules = {
                com.norrarex.norrarex.ui.di.DetailedPointRewardsActivityModule.class
        }
    )
    public interface DetailedPointRewardsActivitySubcomponent
            extends dagger.android.AndroidInjector<DetailedPointRewardsAlligatorActivity> {

        // The generated builder seeds the subcomponent with the activity instance to inject.
        @Subcomponent.Builder
        abstract class DetailedPointRewardsActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<DetailedPointRewardsAlligatorActivity> {
        }
    }
}
