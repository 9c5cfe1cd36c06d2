/*
 * Sets up injection for ChangePasswordFragment via a child subcomponent built on
 * UserDetailsModule; the fragment passed to the builder is also bindable inside it.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.UserDetailsModule;
import com.norrarex.norrarex.ui.fragments.ChangePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ChangePasswordFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class ChangePasswordFragmentBindingModule {
	private ChangePasswordFragmentBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			UserDetailsModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<ChangePasswordFragment> {
		// Inherits seedInstance and build from AndroidInjector.Builder; create seeds the fragment
		// before building, so objects in this subcomponent may depend on that fragment.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
		}
	}
}
