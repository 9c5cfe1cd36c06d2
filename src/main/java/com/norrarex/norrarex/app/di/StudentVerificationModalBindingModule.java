/*
 * Injects StudentVerificationModal, which the factory binding requires to be an androidx Fragment,
 * through a subcomponent using StudentVerificationModalModule.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.StudentVerificationModalModule;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        StudentVerificationModalBindingModule.InjectorSubcomponent.class,
})
public abstract class StudentVerificationModalBindingModule {
	private StudentVerificationModalBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	// A binding that neither StudentVerificationModalModule nor the parent provides is reported
	// when the graph is compiled, rather than when the modal opens.
	@Subcomponent(modules = {
			StudentVerificationModalModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<StudentVerificationModal> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<StudentVerificationModal> {
		}
	}
}
