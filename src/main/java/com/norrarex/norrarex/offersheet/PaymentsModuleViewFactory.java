/*
 * Dagger factory that returns the sheet itself as its PbbaPaymentView. It delegates to
 * PaymentsModule.providePaymentView and rejects a null result with NullPointerException.
 */
package com.norrarex.norrarex.offersheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModuleViewFactory implements Factory {
    private PaymentsModule module;
    private Provider<OfferPurchaseSheet> fragmentProvider;

    @Override
    public Object get() {
        return provideView();
    }

    public PbbaPaymentView provideView() {
        return provideView(this.module, (Provider) this.fragmentProvider);
    }

    public static PbbaPaymentView provideView(PaymentsModule module, Provider<OfferPurchaseSheet> provider) {
        // Asks the provider for the fragment on every call, with no caching.
        return provideView(module, provider.get());
    }

    public static PbbaPaymentView provideView(PaymentsModule module, OfferPurchaseSheet fragment) {
        return Preconditions.checkNotNull(module.providePaymentView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
