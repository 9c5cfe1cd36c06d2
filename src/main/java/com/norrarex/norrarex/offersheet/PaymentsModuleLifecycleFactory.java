/*
 * Dagger factory that produces the sheet's lifecycle event stream by delegating to
 * PaymentsModule.provideOffersLifecycle. get, the instance method and the two static overloads
 * form a chain. Callers can start from stored state, from a provider or from a fragment already in
 * hand.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PaymentsModuleLifecycleFactory implements Factory {
    private PaymentsModule module;
    private Provider<OfferPurchaseSheet> fragmentProvider;

    public PaymentsModuleLifecycleFactory(PaymentsModule module, Provider<OfferPurchaseSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provideLifecycle();
    }

    public Observable<Lifecycle.Event> provideLifecycle() {
        return provideLifecycle(this.module, (Provider) this.fragmentProvider);
    }

    public static Observable<Lifecycle.Event> provideLifecycle(PaymentsModule module, Provider<OfferPurchaseSheet> provider) {
        // Asks the provider for the fragment on every call; no result is cached.
        return provideLifecycle(module, provider.get());
    }

    public static Observable<Lifecycle.Event> provideLifecycle(PaymentsModule module, OfferPurchaseSheet fragment) {
        // A null stream from the module fails here with NullPointerException and never reaches an
        // injection site.
        return (Observable) Preconditions.checkNotNull(module.provideOffersLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
