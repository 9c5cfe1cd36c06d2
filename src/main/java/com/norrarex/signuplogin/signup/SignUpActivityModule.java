/*
 * Registers a Dagger subcomponent that injects SignUpActivity using SignUpModule's bindings, and
 * binds its builder as an AndroidInjector.Factory for building that injector.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents={SignUpActivityModule.SignUpActivitySubcomponent.class})
public abstract class SignUpActivityModule {
	private SignUpActivityModule() {}

	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindInjectorBuilder(
			SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder builder);

	@Subcomponent(modules = {SignUpModule.class})
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {

		// The inherited builder seeds the activity instance into the graph, which is how
		// SignUpModule receives it as a parameter.
		@Subcomponent.Builder
		public abstract class SignUpActivitySubcomponentBuilder extends AndroidInjector.Builder<SignUpActivity> {

		}
	}
}
