/*
 * Dagger factory for the RequestContract.Presenter used with CreateTicketFragment. provide() hands
 * the module and both providers to provideFromProviders, which resolves the fragment and the
 * SupportRequestService. It passes them to provideFromInstances, where the module's
 * provideFragmentPresenter builds the result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.zendeskportal.request.RequestContract.Presenter;
import com.norrarex.zendeskportal.ui.CreateTicketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsServiceFactory implements Factory
{
    private ZendeskRequestFragmentModuleOld module;
    private Provider<CreateTicketFragment> fragmentProvider;
    private Provider<SupportRequestService> serviceProvider;

    @Override
    public Object get(){return provide();}

    /**
     * Each call resolves both providers and asks the module again, so this factory holds no
     * presenter.
     */
    public Presenter provide(){return provideFromProviders(module, fragmentProvider, serviceProvider);}

    public static Presenter provideFromProviders(ZendeskRequestFragmentModuleOld paramZendeskRequestFragmentModuleOld, Provider<CreateTicketFragment> activityProvider, Provider<SupportRequestService> providerServiceProvider) {
        // Arguments evaluate left to right, so the fragment provider's get() runs before the
        // service provider's.
        return provideFromInstances(paramZendeskRequestFragmentModuleOld, activityProvider.get(), providerServiceProvider.get());
    }

    public static Presenter provideFromInstances(ZendeskRequestFragmentModuleOld paramZendeskRequestFragmentModuleOld, CreateTicketFragment paramFragment, SupportRequestService paramService)
    {
        // A null from provideFragmentPresenter becomes a NullPointerException carrying this message
        // instead of a null Presenter.
        return Preconditions.checkNotNull(paramZendeskRequestFragmentModuleOld.provideFragmentPresenter(paramFragment, paramService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
