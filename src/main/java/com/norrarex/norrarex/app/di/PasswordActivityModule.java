/*
 * Enables injection for PasswordActivity through a subcomponent that lists EmptyUiModule as its
 * only module.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.di.EmptyUiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        PasswordActivityModule.InjectorSubcomponent.class,
})
public abstract class PasswordActivityModule {
	private PasswordActivityModule() {
	}

	// Dagger generates the builder parameter, and this binding publishes it as the Activity
	// injector factory.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			EmptyUiModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<PasswordActivity> {
		// Body stays empty; seedInstance and build come from AndroidInjector.Builder.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PasswordActivity> {
		}
	}
}
