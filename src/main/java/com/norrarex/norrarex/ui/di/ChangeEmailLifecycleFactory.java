/*
 * Supplies the EventSource for the change-email screen: get() flows through
 * provideLifecycleProvider() to the static overloads, which take the ChangeEmailFragment from the
 * stored provider and pass it to ChangeEmailModule.provideLifecycleProvider. The module returns
 * the fragment itself, and ChangeEmailModule.providePresenter reads its observeEvents() stream to
 * build the presenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  ChangeEmailLifecycleFactory implements Factory<EventSource> {
    private ChangeEmailModule module;

    private Provider<ChangeEmailFragment> fragmentProvider;

    @Override
    public EventSource get() {
        return provideLifecycleProvider();
    }

    public EventSource provideLifecycleProvider() {
        return provideLifecycleProvider(module, fragmentProvider);
    }

    public static EventSource provideLifecycleProvider(ChangeEmailModule module, Provider<ChangeEmailFragment> fragmentProvider) {
        return provideLifecycleProvider(module, fragmentProvider.get());
    }


    public static EventSource provideLifecycleProvider(ChangeEmailModule module, ChangeEmailFragment fragment) {
        // Throws rather than handing on a null EventSource.
        return Preconditions.checkNotNull(module.provideLifecycleProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
