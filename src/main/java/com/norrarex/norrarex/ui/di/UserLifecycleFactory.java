/*
 * Supplies the EventSource for the change-password screen: get() calls provideLifecycleProvider(),
 * which hands the stored UserDetailsModule and fragment provider to the static overloads. The
 * provider overload resolves the ChangePasswordFragment, and the module returns that fragment as
 * the EventSource whose observeEvents() stream UserDetailsModule.providePresenter consumes.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.fragments.ChangePasswordFragment;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  UserLifecycleFactory implements Factory<EventSource> {
    private UserDetailsModule module;

    private Provider<ChangePasswordFragment> activityProvider;

    @Override
    public EventSource get() {
        return provideLifecycleProvider();
    }

    public EventSource provideLifecycleProvider() {
        return provideLifecycleProvider(module, activityProvider);
    }

    public static EventSource provideLifecycleProvider(UserDetailsModule module, Provider<ChangePasswordFragment> activityProvider) {
        return provideLifecycleProvider(module, activityProvider.get());
    }


    public static EventSource provideLifecycleProvider(UserDetailsModule module, ChangePasswordFragment activity) {
        // Throws rather than handing on a null EventSource.
        return Preconditions.checkNotNull(module.provideLifecycleProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
