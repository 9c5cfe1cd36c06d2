/*
 * Registers DetailedArticleFragment for dagger-android injection: the subcomponent's builder is
 * bound as the AndroidInjector.Factory for fragments and seeds the fragment instance.
 * DetailedArticleFragmentModule also needs HelpCentreActivity and HelpCentreApi, so both must be
 * bound in the parent graph.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.DetailedArticleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = HelpFragmentInjectorModule.HelpFragmentSubcomponent.class)
public abstract class HelpFragmentInjectorModule
{
    /**
     * Never constructed; Dagger uses only the abstract binding.
     */
    private HelpFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(HelpFragmentSubcomponent.HelpFragmentSubcomponentBuilder builder);

    /**
     * DetailedArticleFragmentModule provides the navigator and the VotePresenter for this fragment.
     */
    @dagger.Subcomponent(modules = DetailedArticleFragmentModule.class)
    public interface HelpFragmentSubcomponent extends AndroidInjector<DetailedArticleFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class HelpFragmentSubcomponentBuilder extends AndroidInjector.Builder<DetailedArticleFragment> {}
    }
}
