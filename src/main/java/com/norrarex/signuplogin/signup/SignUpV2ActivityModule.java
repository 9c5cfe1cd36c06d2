/*
 * Registers a Dagger subcomponent that injects SignUpActivityV2 using SignUpV2Module's bindings,
 * and binds its builder as an AndroidInjector.Factory for that injector.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents={SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.class})
public abstract class SignUpV2ActivityModule
{
	private SignUpV2ActivityModule() {}

	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindInjectorBuilder(
			SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.SignUpV2ActivitySubcomponentBuilder builder);

	@Subcomponent(modules = {SignUpV2Module.class})
    public interface SignUpV2ActivitySubcomponent extends AndroidInjector<SignUpActivityV2> {

		// The builder seeds the activity into the graph, so SignUpV2Module can receive it.
		@Subcomponent.Builder
		public abstract class SignUpV2ActivitySubcomponentBuilder extends AndroidInjector.Builder<SignUpActivityV2> {

		}
	}
}
