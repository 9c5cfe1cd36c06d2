package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.CreateTicketFragment;
import com.norrarex.zendeskportal.ui.TagView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the TagView made by the module's provideFragmentView. Each get() fetches the
 * CreateTicketFragment from the provider again and calls the module again, so nothing is cached.
 */
public final class ProvideSettingsFactory implements Factory
{
    private ZendeskRequestFragmentModuleOld module;
    private Provider<CreateTicketFragment> fragmentProvider;

    @Override
    public Object get(){return provide();}

    public TagView provide(){return provideFromProviders(module, fragmentProvider);}

    public static TagView provideFromProviders(ZendeskRequestFragmentModuleOld paramZendeskRequestFragmentModuleOld, Provider<CreateTicketFragment> activityProvider) {
        return provideFromInstances(paramZendeskRequestFragmentModuleOld, activityProvider.get());
    }

    public static TagView provideFromInstances(ZendeskRequestFragmentModuleOld paramZendeskRequestFragmentModuleOld, CreateTicketFragment paramSettingsFragment)
    {
        // If the module returns null, this throws a NullPointerException with this message, so
        // callers never receive a null TagView.
        return Preconditions.checkNotNull(paramZendeskRequestFragmentModuleOld.provideFragmentView(paramSettingsFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
