/*
 * Supplies the fragment's lifecycle event stream to the graph. It gets the fragment from its
 * provider and calls LinkCardModule.provideLifecycle, which returns fragment.observeEvents(). A
 * null result is rejected, and the presenter receives the stream through its constructor.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LinkCardLifecycleFactory implements Factory<Observable<Lifecycle.Event>> {
    private LinkCardModule module;
    private Provider<LinkCardFragment> fragmentProvider;

    @Override
    public Observable<Lifecycle.Event> get() {
        return this.provideLifecycle();
    }

    public Observable<Lifecycle.Event> provideLifecycle() {
        return provideLifecycleFromProvider(this.module, this.fragmentProvider);
    }

    public static Observable<Lifecycle.Event> provideLifecycleFromProvider(LinkCardModule module, Provider<LinkCardFragment> fragmentProvider) {
        return provideLifecycleFromFragment(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> provideLifecycleFromFragment(LinkCardModule module, LinkCardFragment fragment) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
