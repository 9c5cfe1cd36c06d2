/*
 * Exposes PaymentMethodSheet as a GooglePayView through FragmentModule.provideFragmentView. The
 * instance method forwards the stored module and sheet provider. The provider overload resolves
 * the sheet, and the value overload calls the module and null-checks the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.googlepay.GooglePayContract.GooglePayView;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodSheetViewFactory implements Factory {
    private FragmentModule module;
    private Provider<PaymentMethodSheet> fragmentProvider;

    @Override
    public Object get() {
        return provideView();
    }

    public GooglePayView provideView() {
        return provideView(this.module, this.fragmentProvider);
    }

    public static GooglePayView provideView(FragmentModule module, Provider<PaymentMethodSheet> fragmentProvider) {
        // The sheet is resolved from the provider on each call.
        return provideView(module, fragmentProvider.get());
    }

    public static GooglePayView provideView(FragmentModule module, PaymentMethodSheet fragment) {
        // The module method here is provideFragmentView, which differs from this factory's method
        // name.
        return Preconditions.checkNotNull(module.provideFragmentView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
