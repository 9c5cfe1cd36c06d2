/*
 * Wraps RetailerPlaceholderModule.provideView as a Dagger factory. get resolves the fragment from
 * the provider on every call and passes it to the module, which returns the fragment as the view.
 * A null result is rejected with NullPointerException.
 */
package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.paymentcards.PaymentCardContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailerPlaceholderModuleProvideViewFactory implements Factory {
    private RetailerPlaceholderModule module;

    private Provider<RetailerPlaceholderFragment> fragmentProvider;

    /**
     * Returns Object because Factory is implemented as a raw type.
     */
    @Override
    public Object get() {
        return provideView();
    }

    public PaymentCardContract.PaymentCardView provideView() {
        return provideView(module, fragmentProvider);
    }

    /**
     * The fragment is fetched anew on each call; no result is stored.
     */
    public static PaymentCardContract.PaymentCardView provideView(RetailerPlaceholderModule instance, Provider<RetailerPlaceholderFragment> fragmentProvider) {
        return provideView(instance, fragmentProvider.get());
    }

    public static PaymentCardContract.PaymentCardView provideView(RetailerPlaceholderModule instance, RetailerPlaceholderFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException carrying this message when the
        // module method returns null.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
