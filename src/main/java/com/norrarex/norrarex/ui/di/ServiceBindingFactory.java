/*
 * Supplies DiscoverDataSource for the discover fragment's graph by handing a
 * DiscoverDataSourceImpl to FragmentServiceModule. get() calls createService(), which resolves the
 * implementation from its provider on each call. Any reuse of one instance therefore depends on
 * how that provider is bound.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.services.DiscoverDataSource;
import com.norrarex.norrarex.services.DiscoverDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces DiscoverDataSource through the module. Which provideService overload runs is fixed at
 * compile time by the DiscoverDataSourceImpl argument type.
 */
public final class ServiceBindingFactory implements Factory {
    private FragmentServiceModule module;
    private Provider<DiscoverDataSourceImpl> serviceProvider;

    @Override
    public Object get() {
        return createService();
    }

    public DiscoverDataSource createService() {
        return createService(this.module, this.serviceProvider);
    }

    public static DiscoverDataSource createService(FragmentServiceModule module, Provider<DiscoverDataSourceImpl> serviceProvider) {
        return createService(module, serviceProvider.get());
    }

    public static DiscoverDataSource createService(FragmentServiceModule module, DiscoverDataSourceImpl service) {
        // The module returns its argument unchanged, so only a null implementation from the
        // provider triggers this NullPointerException.
        return Preconditions.checkNotNull(module.provideService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
