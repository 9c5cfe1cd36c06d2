/*
 * Lets ModalDialogFragment be injected through a subcomponent that declares no modules of its own.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.injection.ModalDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ModalDialogFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class ModalDialogFragmentBindingModule {
	private ModalDialogFragmentBindingModule() {
	}

	// Fragment-typed factory binding backed by this subcomponent's builder.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	// With no modules, this subcomponent sees only the parent's bindings and the seeded
	// ModalDialogFragment instance.
	@Subcomponent
	public interface InjectorSubcomponent extends AndroidInjector<ModalDialogFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ModalDialogFragment> {
		}
	}
}
