/*
 * Gives ChangeEmailFragment its dependencies by declaring a subcomponent that uses
 * ChangeEmailModule plus whatever its parent component provides.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.ChangeEmailModule;
import com.norrarex.norrarex.ui.fragments.ChangeEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ChangeEmailFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class ChangeEmailFragmentBindingModule {
	// Private constructor: the module has only abstract bindings, so Dagger never needs an
	// instance of it.
	private ChangeEmailFragmentBindingModule() {
	}

	// Typed on androidx Fragment, not Activity, so this builder is found when a fragment injector
	// factory is requested.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			ChangeEmailModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<ChangeEmailFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ChangeEmailFragment> {
		}
	}
}
