/*
 * Dagger wiring for PrizeActivity: a subcomponent built from the ui.di PrizeActivityModule injects
 * it, and its builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.PrizeActivity;


import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {PrizeActivityModule.PrizeActivitySubcomponent.class}
)
public abstract class PrizeActivityModule {

    private PrizeActivityModule() {}

    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder paramPrizeActivitySubcomponentBuilder);

    // Fully qualified because the bare name PrizeActivityModule means this enclosing class.
    @Subcomponent(
        modules = {com.norrarex.norrarex.ui.di.PrizeActivityModule.class}
)
    public interface PrizeActivitySubcomponent extends dagger.android.AndroidInjector<PrizeActivity> {

        // Dagger generates the concrete builder.
        @Subcomponent.Builder
        abstract class PrizeActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PrizeActivity> {}
    }
}
