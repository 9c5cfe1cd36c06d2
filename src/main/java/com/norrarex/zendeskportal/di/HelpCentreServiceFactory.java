package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.vote.VoteContract.Presenter;
import com.norrarex.zendeskportal.ui.DetailedArticleFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the VoteContract.Presenter through HelpCentreModule2. The module constructs with new
 * and nothing here caches, so each get() yields a distinct presenter tied to the fragment supplied
 * on that call.
 */
public final class HelpCentreServiceFactory implements Factory
{
    private HelpCentreModule2 module;
    private Provider<DetailedArticleFragment> fragmentProvider;
    private Provider<HelpCentreApi> helpCentreApiProvider;

    @Override
    public Object get(){return provide();}

    public Presenter provide(){return provideFromProviders(module, fragmentProvider, helpCentreApiProvider);}

    public static Presenter provideFromProviders(HelpCentreModule2 paramHelpCentreModule2, Provider<DetailedArticleFragment> fragmentProvider, Provider<HelpCentreApi> helpCentreApiProvider) {
        return provideFromInstances(paramHelpCentreModule2, fragmentProvider.get(), helpCentreApiProvider.get());
    }

    public static Presenter provideFromInstances(HelpCentreModule2 paramHelpCentreModule2, DetailedArticleFragment paramDetailedArticleFragment, HelpCentreApi helpCentreApi)
    {
        // A null presenter is rejected here with a NullPointerException.
        return Preconditions.checkNotNull(paramHelpCentreModule2.provideHelpService(paramDetailedArticleFragment, helpCentreApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
