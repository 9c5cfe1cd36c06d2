/*
 * Factory for the HelpCentreActivityInterface navigator. get() delegates to provide(), which
 * passes the stored module and activity provider to provideFromProviders; that method resolves the
 * activity and hands it to provideFromInstances.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same navigator binding as ProvideHelpCentreNavigatorFactory, but backed by DetailedArticleFragmentModule, so
 * the result is the provided HelpCentreActivity itself.
 */
public final class HelpCentreNavigatorFactory implements Factory
{
    private DetailedArticleFragmentModule module;
    private Provider<HelpCentreActivity> activityProvider;

    /**
     * Returns Object because the raw Factory type is implemented; provide() gives the typed
     * result.
     */
    @Override
    public Object get(){return provide();}

    public HelpCentreActivityInterface provide(){return provideFromProviders(module, activityProvider);}

    /**
     * Static, so callers holding only a module and a provider need no factory instance;
     * activityProvider.get() runs on every call.
     */
    public static HelpCentreActivityInterface provideFromProviders(DetailedArticleFragmentModule paramDetailedArticleFragmentModule, Provider<HelpCentreActivity> activityProvider) {
        return provideFromInstances(paramDetailedArticleFragmentModule, activityProvider.get());
    }

    public static HelpCentreActivityInterface provideFromInstances(DetailedArticleFragmentModule paramDetailedArticleFragmentModule, HelpCentreActivity paramHelpCentreActivity)
    {
        // A null from the module becomes a NullPointerException with this message; given a
        // non-null activity, the module returns that same activity.
        return Preconditions.checkNotNull(paramDetailedArticleFragmentModule.provideHelpCentreNavigator(paramHelpCentreActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
