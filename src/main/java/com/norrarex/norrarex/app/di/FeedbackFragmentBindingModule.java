/*
 * Sets up dagger-android injection for UserFeedbackAdditionalFragment using a child subcomponent
 * that includes FeedbackFragmentModule.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.feedback.di.FeedbackFragmentModule;
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        FeedbackFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class FeedbackFragmentBindingModule {
	private FeedbackFragmentBindingModule() {
	}

	// Requests for a Fragment injector factory resolve to this builder. Its create takes the
	// fragment, binds it in the new subcomponent, then builds the subcomponent.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			FeedbackFragmentModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<UserFeedbackAdditionalFragment> {
		// Nothing to add here, because the base builder class holds the whole contract.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<UserFeedbackAdditionalFragment> {
		}
	}
}
