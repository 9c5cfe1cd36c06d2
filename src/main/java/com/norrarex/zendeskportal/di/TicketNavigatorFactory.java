/*
 * Factory for the HelpCentreActivityInterface navigator, backed by TicketServiceModule. get()
 * calls provide(), which takes the activity from its provider and has provideFromInstances call
 * the module's provideHelpCentreNavigator.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketNavigatorFactory implements Factory
{
    private TicketServiceModule module;
    private Provider<HelpCentreActivity> activityProvider;

    @Override
    public Object get(){return provide();}

    public HelpCentreActivityInterface provide(){return provideFromProviders(module, activityProvider);}

    public static HelpCentreActivityInterface provideFromProviders(TicketServiceModule paramTicketServiceModule, Provider<HelpCentreActivity> activityProvider) {
        // The activity provider is queried on every call; nothing is cached here.
        return provideFromInstances(paramTicketServiceModule, activityProvider.get());
    }

    public static HelpCentreActivityInterface provideFromInstances(TicketServiceModule paramTicketServiceModule, HelpCentreActivity paramActivity)
    {
        // Given a non-null activity, the module returns that activity cast to the interface; a
        // null result would raise NullPointerException with this message.
        return Preconditions.checkNotNull(paramTicketServiceModule.provideHelpCentreNavigator(paramActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
