/*
 * Declares a Dagger subcomponent that injects ActivityContentFragment using FeedFragmentModule. It
 * also binds the subcomponent's builder as an AndroidInjector.Factory for Fragment, which
 * dagger.android uses to build the subcomponent when that fragment is injected.
 */
package com.norrarex.activityfeed.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FeedFragmentBindingModule.FeedFragmentSubcomponent.class)
public abstract class FeedFragmentBindingModule {

    private FeedFragmentBindingModule() {
    }

    /**
     * Every binding FeedFragmentModule offers, including the fragment-derived view and event
     * stream, is scoped to this subcomponent.
     */
    @Subcomponent(modules = FeedFragmentModule.class)
    public interface FeedFragmentSubcomponent extends AndroidInjector<ActivityContentFragment> {

        @Subcomponent.Builder
        abstract class FeedFragmentSubcomponentBuilder extends AndroidInjector.Builder<ActivityContentFragment> {
        }
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            FeedFragmentSubcomponent.FeedFragmentSubcomponentBuilder stateBuilder);
}
