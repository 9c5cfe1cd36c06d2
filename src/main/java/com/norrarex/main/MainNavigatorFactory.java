/*
 * Supplies the Navigator on each get() by resolving MainActivity from its provider and asking
 * MainActivityModule for the activity's navigator. The static methods run the same steps from a
 * provider or from an activity already in hand.
 */
package com.norrarex.main;

import com.norrarex.norrarex.activitymodules.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainNavigatorFactory implements Factory<Navigator> {
    private Provider<MainActivity> activityProvider;
    private MainActivityModule module;

    @Override
    public Navigator get() {
        return provideNavigator();
    }

    public Navigator provideNavigator() {
        return provideNavigatorFromProvider(this.module, this.activityProvider);
    }

    public static Navigator provideNavigatorFromProvider(MainActivityModule mainActivityModule, Provider<MainActivity> provider) {
        return provideNavigatorInstance(mainActivityModule, provider.get());
    }

    public static Navigator provideNavigatorInstance(MainActivityModule mainActivityModule, MainActivity mainActivity) {
        // A null navigator from the activity is rejected here rather than injected.
        return Preconditions.checkNotNull(mainActivityModule.provideNavigator(mainActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
