/*
 * Fills the two injected fields of a ChooseMyPlaceFragment from Dagger providers. injectMembers
 * delegates to injectFields, which takes one value from each provider and hands it to a static
 * setter. The static setters can also be called on their own to set a single field without going
 * through the providers.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMyPlaceFragmentMembersInjector implements MembersInjector<ChooseMyPlaceFragment> {
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<PlacesPresenterInterface> presenter;

    @Override
    public void injectMembers(ChooseMyPlaceFragment instance) {
        injectFields(instance);
    }

    public void injectFields(ChooseMyPlaceFragment instance) {
        setAnalyticsService(instance, this.analyticsService.get());
        setPresenter(instance, this.presenter.get());
    }

    public static void setAnalyticsService(ChooseMyPlaceFragment instance, AnalyticsTracker analyticsService) {
        // The tracker is written into the fragment's placeRepository field.
        instance.placeRepository = analyticsService;
    }

    public static void setPresenter(ChooseMyPlaceFragment instance, PlacesPresenterInterface presenter) {
        instance.presenter = presenter;
    }
}
