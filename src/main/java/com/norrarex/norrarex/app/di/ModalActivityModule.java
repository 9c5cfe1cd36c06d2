/*
 * Wires injection for ModalActivity via a subcomponent assembled from three modules.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.ModalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ModalActivityModule.InjectorSubcomponent.class,
})
public abstract class ModalActivityModule {
	private ModalActivityModule() {
	}

	// Exposes the subcomponent builder as the Activity injector factory.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	// The ui.di module shares this class's simple name, so it is named in full; EmptyModalModule
	// contributes no bindings.
	@Subcomponent(modules = {
	        FactoryBase.class,
	        EmptyModalModule.class,
			com.norrarex.norrarex.ui.di.ModalActivityModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<ModalActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ModalActivity> {
		}
	}
}
