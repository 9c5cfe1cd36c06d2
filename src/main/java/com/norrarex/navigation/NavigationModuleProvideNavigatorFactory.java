/*
 * Supplies a Navigator to Dagger through a chain of calls. get calls provideNavigator, which pulls
 * fresh values from the three providers and passes them with the module to
 * NavigationModule.provideNavigator. A null result is rejected.
 */
package com.norrarex.navigation;

import android.content.Context;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModuleProvideNavigatorFactory implements Factory<Navigator> {
    /**
     * The module does the construction; it and the three providers are read only when get is
     * called.
     */
    private NavigationModule module;
    private Provider<Context> contextProvider;
    private Provider<AppConfigService> appConfigProvider;
    private Provider<ExperimentService> experimentServiceProvider;


    /**
     * Dependencies are resolved lazily: each get asks every provider again, so the context and
     * services are whatever the providers return at that moment.
     */
    @Override
    public Navigator get() {
        return provideNavigator();
    }

    public Navigator provideNavigator() {
        return provideNavigatorFromProviders(module, contextProvider, appConfigProvider, experimentServiceProvider);
    }

    /**
     * Pulls exactly one value from each provider, in argument order: context first, then the
     * config service, then the experiment service.
     */
    public static Navigator provideNavigatorFromProviders(NavigationModule instance,
                                                          Provider<Context> contextProvider, Provider<AppConfigService> appConfigProvider, Provider<ExperimentService> experimentServiceProvider) {
        return provideNavigatorNonNull(instance, contextProvider.get(), appConfigProvider.get(), experimentServiceProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws with the given message if the module returns null.
     * NavigationModule always returns a new IntentNavigator, so its results pass this check.
     */
    public static Navigator provideNavigatorNonNull(NavigationModule instance, Context context, AppConfigService appConfigService, ExperimentService experimentService) {
        return Preconditions.checkNotNull(instance.provideNavigator(context, appConfigService, experimentService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
