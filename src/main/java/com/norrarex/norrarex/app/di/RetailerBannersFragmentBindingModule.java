/*
 * Makes RetailerBannersFragment injectable using a subcomponent whose extra module is
 * RetailerBannersModule, nested under whichever component installs this module.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.RetailerBannersModule;
import com.norrarex.norrarex.ui.fragments.RetailerBannersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        RetailerBannersFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class RetailerBannersFragmentBindingModule {
	private RetailerBannersFragmentBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			RetailerBannersModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<RetailerBannersFragment> {
		// AndroidInjector.Builder already provides seedInstance and build. create calls them in
		// that order, so the fragment is bound before the graph is built.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RetailerBannersFragment> {
		}
	}
}
