/*
 * Dagger wiring that lets AndroidSupportInjection inject StampCardNcaFragment: the module
 * registers a subcomponent whose builder is bound as the fragment's injector factory, and that
 * subcomponent installs StampCardNcaViewModule so the fragment-scoped bindings are available.
 */
package com.norrarex.norrarex.stampcard;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = StampCardFragmentModule.StampCardFragmentSubcomponent.class)
public abstract class StampCardFragmentModule {

	private StampCardFragmentModule() {

	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(StampCardFragmentSubcomponent.Builder stampCardFragmentSubcomponentBuilder);

	@Subcomponent(modules = StampCardNcaViewModule.class)
	public interface StampCardFragmentSubcomponent extends AndroidInjector<StampCardNcaFragment> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<StampCardNcaFragment> {
		}
	}
}
