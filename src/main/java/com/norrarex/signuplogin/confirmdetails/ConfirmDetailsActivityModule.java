/*
 * Registers a Dagger subcomponent that injects ConfirmDetailsActivity with ConfirmDetailsModule's
 * bindings, and binds its builder as that activity's injector factory.
 */
package com.norrarex.signuplogin.confirmdetails;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.class})
public abstract class ConfirmDetailsActivityModule {
    // The private constructor keeps the abstract module from being instantiated; Dagger reads it
    // through its annotations.
    private ConfirmDetailsActivityModule() {
    }

    @Subcomponent(modules = ConfirmDetailsModule.class)
    public interface ConfirmDetailsSubcomponent extends AndroidInjector<ConfirmDetailsActivity> {
        /**
         * Dagger generates this builder; AndroidInjector.Builder takes the activity instance as
         * its seed.
         */
        @Subcomponent.Builder
        abstract class ConfirmDetailsSubcomponentBuilder extends AndroidInjector.Builder<ConfirmDetailsActivity> {}
    }

    /**
    * Exposes the subcomponent builder above as the injector factory for the activity.
    */
    @Binds abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder builder);
}
