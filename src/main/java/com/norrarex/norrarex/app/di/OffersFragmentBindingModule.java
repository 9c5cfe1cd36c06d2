/*
 * Supplies OffersFragment's dependencies through a subcomponent with a single extra module. The
 * fragment itself is seeded into that graph when the subcomponent is created.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.MixpanelPresenterModule;
import com.norrarex.norrarex.ui.fragments.OffersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        OffersFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class OffersFragmentBindingModule {
	// Never instantiated; the class holds only abstract bindings.
	private OffersFragmentBindingModule() {
	}

	// Typed on androidx Fragment, so Dagger accepts it only because OffersFragment is such a
	// fragment.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			MixpanelPresenterModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<OffersFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<OffersFragment> {
		}
	}
}
