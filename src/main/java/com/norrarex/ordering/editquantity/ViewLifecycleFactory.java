/*
 * Dagger factory for the fragment's lifecycle event stream: it fetches the fragment, asks the
 * module for its observeEvents stream and rejects a null result, giving the presenter the stream
 * it takes in its constructor.
 */
package com.norrarex.ordering.editquantity;

import io.reactivex.Observable;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewLifecycleFactory implements Factory<Observable<? extends Lifecycle.Event>> {
    private EditQuantityModule module;
    private Provider<EditQuantityFragment> fragmentProvider;

    public ViewLifecycleFactory(EditQuantityModule module, Provider<EditQuantityFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Observable<Lifecycle.Event> get() {
        return provideLifecycle(this.module, this.fragmentProvider);
    }

    public static Observable<Lifecycle.Event> provideLifecycle(EditQuantityModule module, Provider<EditQuantityFragment> fragmentProvider) {
        return provideLifecycleInstance(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> provideLifecycleInstance(EditQuantityModule module, EditQuantityFragment fragment) {
        return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
