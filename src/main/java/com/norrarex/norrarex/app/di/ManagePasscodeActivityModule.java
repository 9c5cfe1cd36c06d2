/*
 * Routes injection of ManagePasscodeActivity through a dedicated subcomponent that combines
 * ManagePasscodeModule with the parent component's bindings.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.di.ManagePasscodeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ManagePasscodeActivityModule.InjectorSubcomponent.class,
})
public abstract class ManagePasscodeActivityModule {
	// Private so the module is never created; abstract bindings need no instance.
	private ManagePasscodeActivityModule() {
	}

	// @Binds adds no code path; requesting the Activity injector factory simply returns the
	// generated builder for this subcomponent.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			ManagePasscodeModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<ManagePasscodeActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ManagePasscodeActivity> {
		}
	}
}
