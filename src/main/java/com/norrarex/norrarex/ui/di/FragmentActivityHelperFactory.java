/*
 * Produces a GooglePayGateway for PaymentMethodSheet through FragmentModule.provideActivityHelper.
 * get() calls the instance method, which forwards the stored module and fragment provider. The
 * provider overload resolves the sheet, and the value overload calls the module and checks its
 * result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityHelperFactory implements Factory {
    private FragmentModule module;
    private Provider<PaymentMethodSheet> fragmentProvider;

    @Override
    public Object get() {
        return provideActivityHelper();
    }

    public GooglePayGateway provideActivityHelper() {
        return provideActivityHelper(this.module, this.fragmentProvider);
    }

    public static GooglePayGateway provideActivityHelper(FragmentModule module, Provider<PaymentMethodSheet> fragmentProvider) {
        // The sheet is fetched again on every call, so a new gateway is built around the sheet's
        // current activity.
        return provideActivityHelper(module, fragmentProvider.get());
    }

    public static GooglePayGateway provideActivityHelper(FragmentModule module, PaymentMethodSheet fragment) {
        // The module itself throws NullPointerException when the sheet has no activity, so this
        // call can fail before the null check runs.
        return Preconditions.checkNotNull(module.provideActivityHelper(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
