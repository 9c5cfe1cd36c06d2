package com.norrarex.signuplogin.signup;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects SignUpCompleteActivity. Only the abstract binding is
 * used, so the class is never instantiated.
 */
@Module(subcomponents={SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent.class})
public abstract class SignUpCompleteActivityModule
{
	private SignUpCompleteActivityModule() {}

	// Makes the sign-up-complete subcomponent builder available as an AndroidInjector.Factory for
	// activities.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindInjectorBuilder(
			SignUpCompleteActivitySubcomponent.SignUpCompleteActivitySubcomponentBuilder builder);

	// Installs SignUpCompleteModule, which provides the activity's experiment presenter.
	@Subcomponent(modules = {SignUpCompleteModule.class})
	public interface SignUpCompleteActivitySubcomponent extends AndroidInjector<SignUpCompleteActivity> {

		@Subcomponent.Builder
		public abstract class SignUpCompleteActivitySubcomponentBuilder extends AndroidInjector.Builder<SignUpCompleteActivity> {

		}
	}
}
