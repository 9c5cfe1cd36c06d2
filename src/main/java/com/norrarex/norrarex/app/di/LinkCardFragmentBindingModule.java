/*
 * Makes LinkCardFragment injectable. The subcomponent below is a child of any component that
 * installs this module, and it adds FragmentViewModule's bindings.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.FragmentViewModule;
import com.norrarex.norrarex.ui.fragments.LinkCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        LinkCardFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class LinkCardFragmentBindingModule {
	private LinkCardFragmentBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	// A binding missing from both FragmentViewModule and the parent makes the graph fail at
	// compile time, not at runtime.
	@Subcomponent(modules = {
			FragmentViewModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<LinkCardFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LinkCardFragment> {
		}
	}
}
