/*
 * Sets up injection of VoucherListFragment through a subcomponent built with
 * RetailerAnalyticsModule on top of the parent component's bindings.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.RetailerAnalyticsModule;
import com.norrarex.norrarex.ui.fragments.VoucherListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        VoucherListFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class VoucherListFragmentBindingModule {
	private VoucherListFragmentBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			RetailerAnalyticsModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<VoucherListFragment> {
		// Extends AndroidInjector.Builder with nothing added; Dagger implements it, and its create
		// seeds the fragment and then builds the subcomponent.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<VoucherListFragment> {
		}
	}
}
