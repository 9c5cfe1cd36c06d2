/*
 * Gives RetailerRewardsFragment its dependencies through a child subcomponent configured with
 * PreferencesPresenterModule plus inherited parent bindings.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.PreferencesPresenterModule;
import com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        RetailerRewardsFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class RetailerRewardsFragmentBindingModule {
	// Stops instantiation; abstract binds need no object.
	private RetailerRewardsFragmentBindingModule() {
	}

	// Binds the generated subcomponent builder to the Fragment injector factory type; the
	// factory's create accepts a RetailerRewardsFragment and returns its injector.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			PreferencesPresenterModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<RetailerRewardsFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RetailerRewardsFragment> {
		}
	}
}
