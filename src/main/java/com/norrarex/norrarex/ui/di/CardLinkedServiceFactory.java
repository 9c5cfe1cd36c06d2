/*
 * Supplies the GooglePayGateway for the card-linked screen by resolving the CardLinkedActivity
 * from the stored provider and passing it to CardLinkedModule.provideService. Because that module
 * method builds a new GooglePayClient each time, every get() call on this factory yields a
 * distinct gateway object.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  CardLinkedServiceFactory implements Factory<GooglePayGateway> {
    private CardLinkedModule module;

    private Provider<CardLinkedActivity> activityProvider;

    @Override
    public GooglePayGateway get() {
        return provideService();
    }

    public GooglePayGateway provideService() {
        return provideService(module, activityProvider);
    }

    public static GooglePayGateway provideService(CardLinkedModule module, Provider<CardLinkedActivity> activityProvider) {
        return provideService(module, activityProvider.get());
    }


    public static GooglePayGateway provideService(CardLinkedModule module, CardLinkedActivity activity) {
        // Rejects a null gateway with an exception.
        return Preconditions.checkNotNull(module.provideService(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
