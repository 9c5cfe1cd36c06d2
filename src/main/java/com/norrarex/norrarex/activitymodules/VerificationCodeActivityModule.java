/*
 * Dagger wiring for VerificationCodeActivity: a subcomponent built from VerificationCodeModule
 * injects it, and its builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationCodeModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.class
        }
)
public abstract class VerificationCodeActivityModule {

    private VerificationCodeActivityModule() {}

    // Dagger writes this binding's body, handing out the builder declared below as the factory.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder paramVerificationCodeActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                VerificationCodeModule.class
        }
    )
    public interface VerificationCodeActivitySubcomponent
            extends dagger.android.AndroidInjector<VerificationCodeActivity> {

        // Dagger generates this builder; it seeds the subcomponent with the
        // VerificationCodeActivity to inject.
        @Subcomponent.Builder
        abstract class VerificationCodeActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<VerificationCodeActivity> {
        }
    }
}
