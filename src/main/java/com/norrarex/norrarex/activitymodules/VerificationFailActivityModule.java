/*
 * Dagger wiring for VerificationFailActivity: a subcomponent built from VerificationFailModule
 * supplies its dependencies, and its builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationFailModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                VerificationFailActivityModule.VerificationFailActivitySubcomponent.class
        }
)
public abstract class VerificationFailActivityModule {

    private VerificationFailActivityModule() {}

    // Abstract @Binds; Dagger implements it by returning the generated builder below for this
    // factory type.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        VerificationFailActivitySubcomponent.VerificationFailActivitySubcomponentBuilder paramVerificationFailActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                VerificationFailModule.class
        }
    )
    public interface VerificationFailActivitySubcomponent
            extends dagger.android.AndroidInjector<VerificationFailActivity> {

        // Left empty so Dagger can generate the builder that seeds the subcomponent with the
        // activity.
        @Subcomponent.Builder
        abstract class VerificationFailActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<VerificationFailActivity> {
        }
    }
}
