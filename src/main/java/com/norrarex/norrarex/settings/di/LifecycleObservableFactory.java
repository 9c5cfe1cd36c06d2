/*
 * Supplies the settings lifecycle event stream for dependency injection. get() and
 * createLifecycle() read the module and fragmentProvider fields, which must be non-null by then,
 * and pass them to the static path. That path takes the SettingsFragment2 from the provider and
 * asks SettingsModule.provideLifecycle for the fragment's event Observable.
 */
package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.settings2.SettingsFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LifecycleObservableFactory implements Factory {
    private SettingsModule module;
    private Provider<SettingsFragment2> fragmentProvider;

    @Override
    public Object get() {
        return createLifecycle();
    }

    public Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycleFromProvider(module, fragmentProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycleFromProvider(SettingsModule module, Provider<SettingsFragment2> fragmentProvider) {
        return createLifecycleFromFragment(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> createLifecycleFromFragment(SettingsModule module, SettingsFragment2 fragment) {
        Observable<Lifecycle.Event> lifecycle = module.provideLifecycle(fragment);
        // provideLifecycle is not marked @Nullable, so a null stream fails here with this message
        // instead of being injected.
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
