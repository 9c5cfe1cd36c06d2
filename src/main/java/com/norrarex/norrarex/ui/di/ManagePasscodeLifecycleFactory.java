/*
 * Exposes ManagePasscodeActivity as an EventSource through
 * ManagePasscodeModule.provideLifecycleProvider. get() calls the instance method, which passes the
 * stored module and activity provider on. The provider overload resolves the activity, and the
 * value overload calls the module and null-checks the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagePasscodeLifecycleFactory implements Factory {
    private ManagePasscodeModule module;
    private Provider<ManagePasscodeActivity> activityProvider;

    @Override
    public Object get() {
        return provideLifecycleProvider();
    }

    public EventSource provideLifecycleProvider() {
        return provideLifecycleProvider(this.module, this.activityProvider);
    }

    public static EventSource provideLifecycleProvider(ManagePasscodeModule module, Provider<ManagePasscodeActivity> activityProvider) {
        // The activity is taken from the provider on every call; no instance is kept.
        return provideLifecycleProvider(module, activityProvider.get());
    }

    public static EventSource provideLifecycleProvider(ManagePasscodeModule module, ManagePasscodeActivity activity) {
        // The module returns the activity itself, so this fails only if the provider yielded null.
        return Preconditions.checkNotNull(module.provideLifecycleProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
