/*
 * Declares the Dagger subcomponent that injects SigningActivity, built from SigningPresenterModule
 * and SigningCommonModule. It binds that subcomponent's builder as the Activity injector factory,
 * so a dispatching injector can create one subcomponent per activity.
 */
package com.norrarex.signuplogin.signing;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SigningActivityBindingModule.SigningActivitySubcomponent.class)
public abstract class SigningActivityBindingModule {

    /**
     * The private constructor keeps the module from being instantiated; only its abstract binding
     * matters.
     */
    private SigningActivityBindingModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjectorFactory(SigningActivitySubcomponent.SigningActivitySubcomponentBuilder builder);

    @Subcomponent(modules = { SigningPresenterModule.class, SigningCommonModule.class })
    public interface SigningActivitySubcomponent extends AndroidInjector<SigningActivity> {
        @Subcomponent.Builder
        abstract class SigningActivitySubcomponentBuilder extends AndroidInjector.Builder<SigningActivity> {
        }
    }
}
