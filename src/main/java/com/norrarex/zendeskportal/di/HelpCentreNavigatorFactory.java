package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same navigator binding as ProvideHelpCentreNavigatorFactory, but backed by HelpCentreModule2, so
 * the result is the provided HelpCentreActivity itself.
 */
public final class HelpCentreNavigatorFactory implements Factory
{
    private HelpCentreModule2 module;
    private Provider<HelpCentreActivity> activityProvider;

    @Override
    public Object get(){return provide();}

    public HelpCentreActivityInterface provide(){return provideFromProviders(module, activityProvider);}

    public static HelpCentreActivityInterface provideFromProviders(HelpCentreModule2 paramHelpCentreModule2, Provider<HelpCentreActivity> activityProvider) {
        return provideFromInstances(paramHelpCentreModule2, activityProvider.get());
    }

    public static HelpCentreActivityInterface provideFromInstances(HelpCentreModule2 paramHelpCentreModule2, HelpCentreActivity paramHelpCentreActivity)
    {
        // A null from the module throws a NullPointerException with this message, as required for
        // a non-@Nullable @Provides method.
        return Preconditions.checkNotNull(paramHelpCentreModule2.provideHelpCentreNavigator(paramHelpCentreActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
