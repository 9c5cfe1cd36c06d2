/*
 * Factory for the HelpCentreActivityInterface navigator, backed by
 * ZendeskRequestFragmentModuleOld. get() calls provide(), which passes the stored module and
 * activity provider to provideFromProviders. provideFromInstances then asks the module's
 * provideHelpCentreView for the result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHelpCentreNavigatorFactory implements Factory
{
    private ZendeskRequestFragmentModuleOld module;
    private Provider<HelpCentreActivity> activityProvider;

    @Override
    public Object get(){return provide();}

    public HelpCentreActivityInterface provide(){return provideFromProviders(module, activityProvider);}

    public static HelpCentreActivityInterface provideFromProviders(ZendeskRequestFragmentModuleOld paramZendeskRequestFragmentModuleOld, Provider<HelpCentreActivity> activityProvider) {
        // activityProvider.get() runs on every call, so this factory caches nothing.
        return provideFromInstances(paramZendeskRequestFragmentModuleOld, activityProvider.get());
    }

    public static HelpCentreActivityInterface provideFromInstances(ZendeskRequestFragmentModuleOld paramZendeskRequestFragmentModuleOld, HelpCentreActivity paramActivity)
    {
        // A null from provideHelpCentreView is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(paramZendeskRequestFragmentModuleOld.provideHelpCentreView(paramActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
