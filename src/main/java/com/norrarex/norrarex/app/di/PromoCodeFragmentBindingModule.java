/*
 * Wires PromoCodeFragment into dagger-android via a subcomponent that adds
 * ConnectivityFragmentModule to the bindings from its parent component.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.ConnectivityFragmentModule;
import com.norrarex.norrarex.ui.fragments.PromoCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        PromoCodeFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class PromoCodeFragmentBindingModule {
	// Private, because no instance of this module is ever required.
	private PromoCodeFragmentBindingModule() {
	}

	// Requesting a Fragment injector factory from the parent returns this builder, which in turn
	// creates the subcomponent for the given fragment.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			ConnectivityFragmentModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<PromoCodeFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PromoCodeFragment> {
		}
	}
}
