/*
 * Injects UserFeedbackDialog, a fragment type, by declaring a subcomponent that draws on
 * FeedbackPresenterModule and the parent component's bindings.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.feedback.di.FeedbackPresenterModule;
import com.norrarex.norrarex.feedback3.UserFeedbackDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        FeedbackDetailsFragmentBindingModule.InjectorSubcomponent.class,
})
public abstract class FeedbackDetailsFragmentBindingModule {
	// Blocks instantiation; only the abstract binding is needed.
	private FeedbackDetailsFragmentBindingModule() {
	}

	// Compiles only because UserFeedbackDialog extends androidx Fragment, which the wildcard
	// factory type demands.
	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			FeedbackPresenterModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<UserFeedbackDialog> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<UserFeedbackDialog> {
		}
	}
}
