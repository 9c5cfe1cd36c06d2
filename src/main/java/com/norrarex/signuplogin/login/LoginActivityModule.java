/*
 * Registers LoginSubcomponent with Dagger and binds its builder as the activity injector factory.
 * AndroidInjection.inject on a LoginActivity therefore builds this subcomponent, whose LoginModule
 * supplies the presenter.
 */
package com.norrarex.signuplogin.login;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {LoginActivityModule.LoginSubcomponent.class}
)
public abstract class LoginActivityModule {
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjectorFactory(LoginSubcomponent.LoginSubcomponentBuilder builder);

    // The class is never instantiated; Dagger reads only its abstract binding and annotations.
    private LoginActivityModule() {
    }

    @Subcomponent(
            modules = {LoginModule.class}
    )
    public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class LoginSubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
