/*
 * Exposes ModalActivity as a ModalView through ModalActivityModule.provideActivityView. get()
 * calls the instance method, which passes the stored module and activity provider to the provider
 * overload. That overload fetches the activity, and the value overload calls the module and checks
 * the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.ModalContracts;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalActivityViewFactory implements Factory {
    private ModalActivityModule module;
    private Provider<ModalActivity> activityProvider;

    @Override
    public Object get() {
        return provideActivityView();
    }

    public ModalContracts.ModalView provideActivityView() {
        return provideActivityView(this.module, this.activityProvider);
    }

    public static ModalContracts.ModalView provideActivityView(ModalActivityModule module, Provider<ModalActivity> activityProvider) {
        // The activity is fetched from the provider on each call rather than stored.
        return provideActivityView(module, activityProvider.get());
    }

    public static ModalContracts.ModalView provideActivityView(ModalActivityModule module, ModalActivity activity) {
        // Since the module returns the activity unchanged, this check fails only on a null
        // activity.
        return Preconditions.checkNotNull(module.provideActivityView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
