/*
 * Gives TicketThreadFragment its own Dagger subcomponent, built from
 * ZendeskRequestInterfaceModule, and exposes that subcomponent's builder as the
 * AndroidInjector.Factory for fragments. The builder seeds the fragment instance, so modules
 * inside the subcomponent can take it as a dependency.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent.class)
public abstract class ArticleListFragmentInjectorModule
{
    private ArticleListFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(ArticleListFragmentSubcomponent.ArticleListFragmentSubcomponentBuilder builder);

    /**
     * Bindings from ZendeskRequestInterfaceModule exist only in this subcomponent's graph.
     */
    @dagger.Subcomponent(modules = ZendeskRequestInterfaceModule.class)
    public interface ArticleListFragmentSubcomponent extends AndroidInjector<TicketThreadFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class ArticleListFragmentSubcomponentBuilder extends AndroidInjector.Builder<TicketThreadFragment> {}
    }
}
