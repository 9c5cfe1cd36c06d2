/*
 * Connects SectionsFragment to dagger-android through a subcomponent that installs
 * HelpCentreServiceFragmentModule. The subcomponent's builder is bound as the
 * AndroidInjector.Factory for fragments and is handed the fragment instance before building.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.SectionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent.class)
public abstract class FeedbackFragmentInjectorModule
{
    private FeedbackFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(FeedbackFragmentSubcomponent.FeedbackFragmentSubcomponentBuilder builder);

    /**
     * Bindings from HelpCentreServiceFragmentModule are visible only within this subcomponent,
     * alongside those it inherits from its parent.
     */
    @dagger.Subcomponent(modules = HelpCentreServiceFragmentModule.class)
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<SectionsFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class FeedbackFragmentSubcomponentBuilder extends AndroidInjector.Builder<SectionsFragment> {}
    }
}
