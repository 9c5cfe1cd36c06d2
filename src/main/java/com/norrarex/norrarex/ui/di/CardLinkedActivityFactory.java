/*
 * Produces the HomeView for the card-linked screen by delegating to
 * CardLinkedFragmentModule.provideActivityView. get() goes to the instance method, which passes
 * the stored module and activity provider to the static overloads. The first overload resolves the
 * activity and the second calls the module and rejects a null result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.HomeView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardLinkedActivityFactory implements Factory {
    private CardLinkedFragmentModule module;
    private Provider<CardLinkedActivity> activityProvider;

    @Override
    public Object get() {
        return provideActivityView();
    }

    public HomeView provideActivityView() {
        return provideActivityView(this.module, this.activityProvider);
    }

    public static HomeView provideActivityView(CardLinkedFragmentModule module, Provider<CardLinkedActivity> activityProvider) {
        // The activity is fetched from the provider on every call, and nothing is cached in this
        // class.
        return provideActivityView(module, activityProvider.get());
    }

    public static HomeView provideActivityView(CardLinkedFragmentModule module, CardLinkedActivity activity) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null HomeView is never handed out.
        return Preconditions.checkNotNull(module.provideActivityView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
