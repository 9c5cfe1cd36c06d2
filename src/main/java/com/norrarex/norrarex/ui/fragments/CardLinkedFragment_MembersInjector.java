package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.ui.cards.GooglePayContract;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.activities.HomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardLinkedFragment_MembersInjector implements MembersInjector {
    private Provider<GooglePayContract.GooglePayPresenter> presenterProvider;
    private Provider<HomeView> activityListenerProvider;
    private Provider<GooglePayGateway> googlePayServiceProvider;

    public CardLinkedFragment_MembersInjector(Provider<GooglePayContract.GooglePayPresenter> presenterProvider, Provider<HomeView> activityListenerProvider, Provider<GooglePayGateway> googlePayServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.activityListenerProvider = activityListenerProvider;
        this.googlePayServiceProvider = googlePayServiceProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The instance must be a CardLinkedFragment; any other type fails the cast.
        injectFields((CardLinkedFragment) instance);
    }

    public void injectFields(CardLinkedFragment instance) {
        // Each field gets a fresh get() on every injection, so whether an instance is shared
        // depends on the provider's scope.
        injectPresenter(instance, this.presenterProvider.get());
        injectActivityListener(instance, this.activityListenerProvider.get());
        injectGooglePayService(instance, this.googlePayServiceProvider.get());
    }

    public static void injectPresenter(CardLinkedFragment instance, GooglePayContract.GooglePayPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectActivityListener(CardLinkedFragment instance, HomeView activityListener) {
        instance.activityListener = activityListener;
    }

    public static void injectGooglePayService(CardLinkedFragment instance, GooglePayGateway googlePayService) {
        instance.googlePayService = googlePayService;
    }
}
