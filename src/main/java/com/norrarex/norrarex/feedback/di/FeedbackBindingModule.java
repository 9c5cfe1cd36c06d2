/*
 * Declares a Dagger subcomponent that injects UserFeedbackBannerFragment using
 * FeedbackChoiceModule, and binds its builder as a fragment AndroidInjector factory.
 */
package com.norrarex.norrarex.feedback.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = {FeedbackBindingModule.FeedbackFragmentSubcomponent.class}
)
public abstract class FeedbackBindingModule {

    // Private constructor: the module is read only for its annotations and its abstract binding.
    private FeedbackBindingModule() {
    }

    // The subcomponent builder is what injects UserFeedbackBannerFragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder builder);


    @Subcomponent(
        modules = {FeedbackChoiceModule.class}
    )
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<UserFeedbackBannerFragment> {


        // Dagger generates the concrete builder; the fragment instance it is seeded with becomes
        // available to FeedbackChoiceModule.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserFeedbackBannerFragment> {
        }
    }
}
