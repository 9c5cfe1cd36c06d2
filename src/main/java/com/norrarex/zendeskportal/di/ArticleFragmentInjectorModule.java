/*
 * Gives ArticleListFragment its own Dagger subcomponent, built from HelpCentreModule, and binds
 * that subcomponent's builder as the AndroidInjector.Factory for fragments. Injecting the fragment
 * therefore creates a subcomponent seeded with the fragment instance.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.ArticleListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = ArticleFragmentInjectorModule.ArticleFragmentSubcomponent.class)
public abstract class ArticleFragmentInjectorModule
{
    /**
     * Never constructed; Dagger reads only the abstract binding.
     */
    private ArticleFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(ArticleFragmentSubcomponent.ArticleFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent(modules = HelpCentreModule.class)
    public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleListFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class ArticleFragmentSubcomponentBuilder extends AndroidInjector.Builder<ArticleListFragment> {}
    }
}
