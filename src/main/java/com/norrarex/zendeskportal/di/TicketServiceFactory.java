/*
 * Builds the ArticlesPresenter for HelpCentreFragment. The instance path runs from get() to
 * provide() to provideFromProviders, which resolves the four inputs from the fields' providers.
 * provideFromInstances then has TicketServiceModule construct an ArticlesPresenterImpl and
 * null-checks the result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.zendeskportal.articles.ArticlesContract.ArticlesPresenter;
import com.norrarex.zendeskportal.ui.HelpCentreFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ArticlesContract.ArticlesPresenter for HelpCentreFragment. On every get(), all four providers
 * are queried in order (fragment, help-centre API, key-value store, support service) before the
 * module builds a new presenter.
 */
public final class TicketServiceFactory implements Factory
{
    private TicketServiceModule module;
    private Provider<HelpCentreFragment> fragmentProvider;
    private Provider<HelpCentreApi> helpCentreApiProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<SupportService> supportServiceProvider;

    @Override
    public Object get(){return provide();}

    /**
     * Both getters return a new presenter per call, because neither this factory nor the module
     * caches one.
     */
    public ArticlesPresenter provide(){return provideFromProviders(module, fragmentProvider, helpCentreApiProvider, keyValueStoreProvider, supportServiceProvider);}

    public static ArticlesPresenter provideFromProviders(TicketServiceModule paramTicketServiceModule, Provider<HelpCentreFragment> fragmentProvider, Provider<HelpCentreApi> helpCentreApiProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<SupportService> supportServiceProvider) {
        // Static, so the caller can supply the module and providers instead of this factory's
        // fields.
        return provideFromInstances(paramTicketServiceModule, fragmentProvider.get(), helpCentreApiProvider.get(), keyValueStoreProvider.get(), supportServiceProvider.get());
    }

    public static ArticlesPresenter provideFromInstances(TicketServiceModule paramTicketServiceModule, HelpCentreFragment paramHelpCentreFragment, HelpCentreApi helpCentreApi, KeyValueStore keyValueStore, SupportService supportService)
    {
        // The module rejects any null argument before construction; checkNotNull then turns a null
        // presenter into a NullPointerException with this message.
        return Preconditions.checkNotNull(paramTicketServiceModule.provideTicketService(paramHelpCentreFragment, helpCentreApi, keyValueStore, supportService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
