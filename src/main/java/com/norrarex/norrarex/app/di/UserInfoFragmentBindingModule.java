/*
 * Wires UserInfoFragment into Dagger with a subcomponent that pulls in FragmentPresenterModule and
 * reuses the installing component's bindings.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.FragmentPresenterModule;
import com.norrarex.norrarex.ui.fragments.UserInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        UserInfoFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class UserInfoFragmentBindingModule {
	private UserInfoFragmentBindingModule() {
	}

	// Exposes this subcomponent's builder as the Fragment injector factory, so the fragment
	// instance becomes available inside its own subcomponent once seeded.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			FragmentPresenterModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<UserInfoFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<UserInfoFragment> {
		}
	}
}
