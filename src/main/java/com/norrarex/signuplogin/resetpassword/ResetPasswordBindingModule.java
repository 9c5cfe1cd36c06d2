/*
 * Registers a Dagger subcomponent for ResetPasswordActivity. bindBuilder exposes the
 * subcomponent's builder as an AndroidInjector.Factory for activities, and the subcomponent
 * installs ResetPasswordModule. Injecting the activity therefore resolves its presenter through
 * that module.
 */
package com.norrarex.signuplogin.resetpassword;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ResetPasswordBindingModule.ResetPasswordSubcomponent.class)
public abstract class ResetPasswordBindingModule {
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ResetPasswordSubcomponent.ResetPasswordSubcomponentBuilder resetPasswordSubcomponentBuilder);

    /**
     * The abstract module only declares bindings and is never instantiated.
     */
    private ResetPasswordBindingModule() {
    }

    @Subcomponent(modules = ResetPasswordModule.class)
    public interface ResetPasswordSubcomponent extends AndroidInjector<ResetPasswordActivity> {
        @Subcomponent.Builder
        abstract class ResetPasswordSubcomponentBuilder extends AndroidInjector.Builder<ResetPasswordActivity> {
        }
    }
}
