/*
 * Enables member injection for ViewAllStampCardsFragment via a child subcomponent whose extra
 * bindings come from InteractorPresenterModule.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.InteractorPresenterModule;
import com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ViewAllStampCardsFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class ViewAllStampCardsFragmentBindingModule {
	// Private constructor; the module is never instantiated.
	private ViewAllStampCardsFragmentBindingModule() {
	}

	// Binding the builder, not the subcomponent, lets each injection start a new subcomponent for
	// the fragment instance it is given.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			InteractorPresenterModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<ViewAllStampCardsFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ViewAllStampCardsFragment> {
		}
	}
}
