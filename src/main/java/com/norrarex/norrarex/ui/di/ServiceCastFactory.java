/*
 * Supplies LocationAvailability by passing a ResourceStringProvider to
 * FragmentServiceModule.provideService. The ResourceStringProvider is resolved afresh from its
 * provider on every get().
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.services.LocationAvailability;
import com.norrarex.norrarex.services.ResourceStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceCastFactory implements Factory {
    private FragmentServiceModule module;
    private Provider<ResourceStringProvider> serviceProvider;

    @Override
    public Object get() {
        return createService();
    }

    public LocationAvailability createService() {
        return createService(this.module, this.serviceProvider);
    }

    public static LocationAvailability createService(FragmentServiceModule module, Provider<ResourceStringProvider> serviceProvider) {
        return createService(module, serviceProvider.get());
    }

    public static LocationAvailability createService(FragmentServiceModule module, ResourceStringProvider service) {
        // The ResourceStringProvider argument type selects the overload that casts to
        // LocationAvailability. An object without that type throws ClassCastException, and a null
        // one passes the cast and then fails this null check.
        return Preconditions.checkNotNull(module.provideService(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
