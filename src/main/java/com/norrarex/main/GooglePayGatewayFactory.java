/*
 * Supplies a GooglePayGateway on each get(). The MainActivity is resolved from the provider at
 * call time and handed to MainActivityModule, which constructs the gateway. The static methods run
 * the same steps without an instance, either from a provider or from an activity already in hand.
 */
package com.norrarex.main;

import com.norrarex.norrarex.services.GooglePayGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GooglePayGatewayFactory implements Factory<GooglePayGateway> {
    private Provider<MainActivity> activityProvider;
    private MainActivityModule module;

    @Override
    public GooglePayGateway get() {
        return provideGooglePayGateway();
    }

    public GooglePayGateway provideGooglePayGateway() {
        return provideGooglePayGatewayFromProvider(this.module, this.activityProvider);
    }

    public static GooglePayGateway provideGooglePayGatewayFromProvider(MainActivityModule mainActivityModule, Provider<MainActivity> provider) {
        return provideGooglePayGatewayInstance(mainActivityModule, provider.get());
    }

    public static GooglePayGateway provideGooglePayGatewayInstance(MainActivityModule mainActivityModule, MainActivity mainActivity) {
        // A null from the module is rejected here with this message rather than passed on.
        return Preconditions.checkNotNull(mainActivityModule.provideGooglePayGateway(mainActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
