/*
 * Registers a Dagger subcomponent that injects SignUpChooseActivity using SignUpChooseModule's
 * bindings, and binds its builder as an AndroidInjector.Factory for that injector.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents={SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.class})
public abstract class SignUpChooseActivityModule
{
	private SignUpChooseActivityModule() {}

	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindInjectorBuilder(
			SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder builder);

	@Subcomponent(modules = {SignUpChooseModule.class})
    public interface SignUpChooseActivitySubcomponent extends AndroidInjector<SignUpChooseActivity> {

		@Subcomponent.Builder
		public abstract class SignUpChooseActivitySubcomponentBuilder extends AndroidInjector.Builder<SignUpChooseActivity> {

		}
	}
}
