/*
 * Supplies a SupportRequestService by resolving a Context and a CatalogApi from stored providers
 * and passing them to ServicesModule.provideZendeskService, which returns a new
 * ZendeskSupportClient. A null result raises NullPointerException. Nothing is cached, so each
 * get() runs the chain again.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.io.api.CatalogApi;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskServiceFactory implements Factory {

    private ServicesModule module;
    private Provider<android.content.Context> contextProvider;
    /**
     * The module also feeds CatalogApi into provideHelpCentreService; this factory only handles
     * the provideZendeskService path.
     */
    private Provider<CatalogApi> yoyoZendeskRequesterProvider;

    public ZendeskServiceFactory(ServicesModule module, Provider contextProvider, Provider yoyoZendeskRequesterProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
        this.yoyoZendeskRequesterProvider = yoyoZendeskRequesterProvider;
    }

    public SupportRequestService provideInstance() {
        return provideInstance(module, contextProvider, yoyoZendeskRequesterProvider);
    }

    /**
     * Resolves the Context before the CatalogApi; if either provider throws, the module is not
     * called.
     */
    public static SupportRequestService provideInstance(ServicesModule module, Provider<android.content.Context> contextProvider, Provider<CatalogApi> yoyoZendeskRequesterProvider) {
        return provideInstance(module, contextProvider.get(), yoyoZendeskRequesterProvider.get());
    }

    public static SupportRequestService provideInstance(ServicesModule module, android.content.Context contextProvider, CatalogApi yoyoZendeskRequesterProvider) {
        return Preconditions.checkNotNull(module.provideZendeskService(contextProvider, yoyoZendeskRequesterProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
