/*
 * Supplies a SupportService to Dagger by pulling seven dependencies from stored providers and
 * passing them to ServicesModule.provideHelpCentreManager. The instance get() calls the
 * provider-taking static provideInstance. That method resolves each Provider and forwards the
 * values to the value-taking overload, where the module builds the service and a null result is
 * rejected. Nothing is cached here, so every get() reaches the module again.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.SupportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, which is why get() returns Object rather than SupportService.
 */
public final class HelpCentreManagerFactory implements Factory {

    private ServicesModule module;
    private Provider<android.content.Context> contextProvider;
    private Provider<com.norrarex.norrarex.services.SessionStore> securedPreferenceServiceProvider;
    private Provider<ExperimentService> experimentServiceProvider;
    private Provider<LocationRepository> regionManagerServiceProvider;
    private Provider<AppConfigService> appConfigServiceProvider;
    private Provider<Navigator> appNavigationProvider;
    private Provider<HelpCentreApi> helpCentreServiceProvider;

    /**
     * Takes raw Provider arguments and stores them in typed fields. Element types are first relied
     * on when the static provideInstance passes each get() result on, so a provider of the wrong
     * type fails there with ClassCastException rather than here.
     */
    public HelpCentreManagerFactory(ServicesModule module, Provider contextProvider, Provider securedPreferenceServiceProvider, Provider experimentServiceProvider, Provider regionManagerServiceProvider, Provider appConfigServiceProvider, Provider appNavigationProvider, Provider helpCentreServiceProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
        this.securedPreferenceServiceProvider = securedPreferenceServiceProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.regionManagerServiceProvider = regionManagerServiceProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.appNavigationProvider = appNavigationProvider;
        this.helpCentreServiceProvider = helpCentreServiceProvider;
    }

    public SupportService provideInstance() {
        return provideInstance(module, contextProvider, securedPreferenceServiceProvider, experimentServiceProvider, regionManagerServiceProvider, appConfigServiceProvider, appNavigationProvider, helpCentreServiceProvider);
    }

    /**
     * Calls get() on the providers in parameter order, context first and help-centre API last, and
     * only then calls the module. If any provider throws, no SupportService is built and the later
     * providers are not asked.
     */
    public static SupportService provideInstance(ServicesModule module, Provider<android.content.Context> contextProvider, Provider<com.norrarex.norrarex.services.SessionStore> securedPreferenceServiceProvider, Provider<ExperimentService> experimentServiceProvider, Provider<LocationRepository> regionManagerServiceProvider, Provider<AppConfigService> appConfigServiceProvider, Provider<Navigator> appNavigationProvider, Provider<HelpCentreApi> helpCentreServiceProvider) {
        return provideInstance(module, contextProvider.get(), securedPreferenceServiceProvider.get(), experimentServiceProvider.get(), regionManagerServiceProvider.get(), appConfigServiceProvider.get(), appNavigationProvider.get(), helpCentreServiceProvider.get());
    }

    /**
     * Delegates construction to the module; Preconditions.checkNotNull throws NullPointerException
     * with the given message if the module returns null. With the shown module the result is a new
     * ZendeskSupportService on each call.
     */
    public static SupportService provideInstance(ServicesModule module, android.content.Context contextProvider, com.norrarex.norrarex.services.SessionStore securedPreferenceServiceProvider, ExperimentService experimentServiceProvider, LocationRepository regionManagerServiceProvider, AppConfigService appConfigServiceProvider, Navigator appNavigationProvider, HelpCentreApi helpCentreServiceProvider) {
        return Preconditions.checkNotNull(module.provideHelpCentreManager(contextProvider, securedPreferenceServiceProvider, experimentServiceProvider, regionManagerServiceProvider, appConfigServiceProvider, appNavigationProvider, helpCentreServiceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a fresh SupportService, since neither this factory nor the module method
     * keeps an instance.
     */
    @Override
    public Object get() {
        return provideInstance();
    }
}
