/*
 * Dagger wiring for VerificationPhoneActivity: the registered subcomponent takes its bindings from
 * VerificationPhoneModule, and its builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.norrarex.verification.VerificationPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.class
        }
)
public abstract class VerificationPhoneActivityModule {

    private VerificationPhoneActivityModule() {}

    // Dagger supplies this binding's implementation, so requests for the activity injector factory
    // receive the builder below.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        VerificationPhoneActivitySubcomponent.VerificationPhoneActivitySubcomponentBuilder paramVerificationPhoneActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                VerificationPhoneModule.class
        }
    )
    public interface VerificationPhoneActivitySubcomponent
            extends dagger.android.AndroidInjector<VerificationPhoneActivity> {

        // Dagger generates the concrete builder, which takes the activity instance as the
        // subcomponent's seed.
        @Subcomponent.Builder
        abstract class VerificationPhoneActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<VerificationPhoneActivity> {
        }
    }
}
