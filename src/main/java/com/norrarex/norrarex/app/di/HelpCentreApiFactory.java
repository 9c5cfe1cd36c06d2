/*
 * Builds a HelpCentreApi by resolving a Context and a CatalogApi and passing both to
 * ServicesModule.provideHelpCentreService. get goes through the instance createInstance to the
 * Provider overload, which resolves the context before the catalog API. That overload then calls
 * the value overload, which turns a null module result into a NullPointerException with the
 * message shown.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.io.api.CatalogApi;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreApiFactory implements Factory<HelpCentreApi> {
    private ServicesModule module;
    private Provider<Context> contextProvider;
    private Provider<CatalogApi> catalogApiProvider;

    @Override
    public HelpCentreApi get() {
        return createInstance();
    }

    public HelpCentreApi createInstance() {
        return createInstance(module, contextProvider, catalogApiProvider);
    }

    public static HelpCentreApi createInstance(ServicesModule module, Provider<Context> contextProvider, Provider<CatalogApi> catalogApiProvider) {
        return createInstance(module, contextProvider.get(), catalogApiProvider.get());
    }

    public static HelpCentreApi createInstance(ServicesModule module, Context context, CatalogApi catalogApi) {
        return Preconditions.checkNotNull(module.provideHelpCentreService(context, catalogApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
