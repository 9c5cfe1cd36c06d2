/*
 * Produces the fragment's lifecycle event Observable each time get() is called, by taking the
 * fragment from its provider and delegating to FriendsYoyoModule.provideLifecycle. get,
 * createLifecycle and the two static helpers form one chain; the static forms serve callers that
 * already hold the provider or the fragment. A null from the module fails at once in checkNotNull.
 */
package com.norrarex.norrarex.friendsyoyo.di;

import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LifecycleFactory implements Factory<Observable<Lifecycle.Event>> {
    private Provider<FriendsYoyoSettingsFragment> fragmentProvider;
    private FriendsYoyoModule module;

    public LifecycleFactory(FriendsYoyoModule module, Provider<FriendsYoyoSettingsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Observable<Lifecycle.Event> get() {
        return createLifecycle();
    }

    public Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycleFromProvider(module, fragmentProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycleFromProvider(FriendsYoyoModule module, Provider<FriendsYoyoSettingsFragment> fragmentProvider) {
        // The provider is asked on every call; this factory caches nothing.
        return createLifecycleFromFragment(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> createLifecycleFromFragment(FriendsYoyoModule module, FriendsYoyoSettingsFragment fragment) {
        return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
