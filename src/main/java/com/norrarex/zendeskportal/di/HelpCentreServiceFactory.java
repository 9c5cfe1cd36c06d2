/*
 * Builds VotePresenter instances for DetailedArticleFragment. get() and provide() route through
 * provideFromProviders, which resolves the fragment and the help-centre API from their providers.
 * provideFromInstances then calls the module's provideHelpService and rejects a null result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.vote.VoteContract.Presenter;
import com.norrarex.zendeskportal.ui.DetailedArticleFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the VoteContract.Presenter through DetailedArticleFragmentModule. The module constructs with new
 * and nothing here caches, so each get() yields a distinct presenter tied to the fragment supplied
 * on that call.
 */
public final class HelpCentreServiceFactory implements Factory
{
    private DetailedArticleFragmentModule module;
    private Provider<DetailedArticleFragment> fragmentProvider;
    private Provider<HelpCentreApi> helpCentreApiProvider;

    @Override
    public Object get(){return provide();}

    public Presenter provide(){return provideFromProviders(module, fragmentProvider, helpCentreApiProvider);}

    public static Presenter provideFromProviders(DetailedArticleFragmentModule paramDetailedArticleFragmentModule, Provider<DetailedArticleFragment> fragmentProvider, Provider<HelpCentreApi> helpCentreApiProvider) {
        // Java evaluates arguments left to right, so the fragment provider is queried before the
        // API provider on every call.
        return provideFromInstances(paramDetailedArticleFragmentModule, fragmentProvider.get(), helpCentreApiProvider.get());
    }

    public static Presenter provideFromInstances(DetailedArticleFragmentModule paramDetailedArticleFragmentModule, DetailedArticleFragment paramDetailedArticleFragment, HelpCentreApi helpCentreApi)
    {
        // The module already throws on null arguments; checkNotNull guards only the returned
        // presenter, throwing NullPointerException with this message.
        return Preconditions.checkNotNull(paramDetailedArticleFragmentModule.provideHelpService(paramDetailedArticleFragment, helpCentreApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
