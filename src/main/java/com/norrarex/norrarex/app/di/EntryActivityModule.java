/*
 * Provides injection for EntryActivity through a subcomponent configured with EntryModule, created
 * on demand from the builder bound below.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.di.EntryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        EntryActivityModule.InjectorSubcomponent.class,
})
public abstract class EntryActivityModule {
	private EntryActivityModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	// Modules listed here are private to this subcomponent; the parent component cannot see their
	// bindings.
	@Subcomponent(modules = {
			EntryModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<EntryActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EntryActivity> {
		}
	}
}
