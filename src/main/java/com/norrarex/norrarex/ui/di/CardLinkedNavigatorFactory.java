/*
 * Supplies the HomeView navigator for the card-linked screen: get() calls provideNavigator(),
 * which resolves the activity from the stored provider and passes it to
 * CardLinkedModule.provideNavigator. That method returns the activity cast to HomeView, so
 * navigation calls land on the same CardLinkedActivity instance.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  CardLinkedNavigatorFactory implements Factory<HomeView> {
    private CardLinkedModule module;

    private Provider<CardLinkedActivity> activityProvider;

    @Override
    public HomeView get() {
        return provideNavigator();
    }

    public HomeView provideNavigator() {
        return provideNavigator(module, activityProvider);
    }

    public static HomeView provideNavigator(CardLinkedModule module, Provider<CardLinkedActivity> activityProvider) {
        return provideNavigator(module, activityProvider.get());
    }


    public static HomeView provideNavigator(CardLinkedModule module, CardLinkedActivity activity) {
        // Throws instead of returning a null navigator.
        return Preconditions.checkNotNull(module.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
