/*
 * Declares a Dagger subcomponent that injects ActivityMessagesFragment using StatusFragmentModule,
 * which supplies its competition presenter. The builder is bound as an AndroidInjector.Factory for
 * Fragment, so dagger.android creates this subcomponent when that fragment is injected.
 */
package com.norrarex.activityfeed.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SummaryFragmentBindingModule.SummaryFragmentSubcomponent.class)
public abstract class SummaryFragmentBindingModule {

    private SummaryFragmentBindingModule() {
    }

    @Subcomponent(modules = StatusFragmentModule.class)
    public interface SummaryFragmentSubcomponent extends AndroidInjector<ActivityMessagesFragment> {

        @Subcomponent.Builder
        abstract class SummaryFragmentSubcomponentBuilder extends AndroidInjector.Builder<ActivityMessagesFragment> {
        }
    }

    /**
     * Binding the builder to the generic factory type is what makes it usable through the fragment
     * injector rather than by its concrete class.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            SummaryFragmentSubcomponent.SummaryFragmentSubcomponentBuilder stateBuilder);
}
