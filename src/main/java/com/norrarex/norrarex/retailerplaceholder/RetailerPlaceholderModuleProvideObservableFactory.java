/*
 * Wraps RetailerPlaceholderModule.provideObservable as a Dagger factory. get goes through the
 * overloads, which pull a fragment from the provider on every call and pass it to the module. A
 * null result is rejected with NullPointerException rather than handed on.
 */
package com.norrarex.norrarex.retailerplaceholder;

import io.reactivex.Observable;

import com.norrarex.norrarex.mvp.Lifecycle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailerPlaceholderModuleProvideObservableFactory implements Factory {
    private RetailerPlaceholderModule module;

    private Provider<RetailerPlaceholderFragment> fragmentProvider;

    /**
     * Returns Object because Factory is implemented as a raw type.
     */
    @Override
    public Object get() {
        return provideObservable();
    }

    public Observable<Lifecycle.Event> provideObservable() {
        return provideObservable(module, fragmentProvider);
    }

    /**
     * The provider is queried on every call; nothing here caches the fragment or the stream.
     */
    public static Observable<Lifecycle.Event> provideObservable(RetailerPlaceholderModule instance, Provider<RetailerPlaceholderFragment> fragmentProvider) {
        return provideObservable(instance, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> provideObservable(RetailerPlaceholderModule instance, RetailerPlaceholderFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException carrying this message when the
        // module method returns null.
        return Preconditions.checkNotNull(instance.provideObservable(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
