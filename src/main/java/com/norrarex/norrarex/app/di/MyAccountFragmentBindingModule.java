/*
 * Injects MyAccountFragment through a child subcomponent that adds AccountModule to whatever the
 * installing component already provides.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.AccountModule;
import com.norrarex.norrarex.ui.fragments.MyAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        MyAccountFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class MyAccountFragmentBindingModule {
	private MyAccountFragmentBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			AccountModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<MyAccountFragment> {
		// create seeds the fragment and builds the subcomponent; the returned injector's inject
		// then fills the fragment's @Inject members.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MyAccountFragment> {
		}
	}
}
