/*
 * Connects EnterPassCodeActivity to dagger-android. The subcomponent declared here injects it
 * using PassCodeModule together with bindings inherited from the parent component.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.di.PassCodeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        EnterPassCodeActivityModule.InjectorSubcomponent.class,
})
public abstract class EnterPassCodeActivityModule {
	private EnterPassCodeActivityModule() {
	}

	// Binds the subcomponent builder as the Activity injector factory; Dagger generates the
	// builder implementation, so no concrete class is written here.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			PassCodeModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<EnterPassCodeActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EnterPassCodeActivity> {
		}
	}
}
