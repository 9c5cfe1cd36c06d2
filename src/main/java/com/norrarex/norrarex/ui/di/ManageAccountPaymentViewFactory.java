/*
 * Supplies the "ManageAccountPaymentView" binding by resolving MyAccountFragment and passing it to
 * AccountModule.provideManageAccountPaymentView, which casts it to CardSelectionContract.View2.
 * The three overloads chain from the instance fields down to a null-checked static call.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.cardselection.CardSelectionContract;
import com.norrarex.norrarex.ui.fragments.MyAccountFragment;

import javax.inject.Provider;

public final class ManageAccountPaymentViewFactory
        implements dagger.internal.Factory {
    private AccountModule module;

    private Provider<MyAccountFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideManageAccountPaymentView();
    }

    public CardSelectionContract.View2 provideManageAccountPaymentView() {
        return provideManageAccountPaymentView(module, fragmentProvider);
    }

    public static CardSelectionContract.View2 provideManageAccountPaymentView(AccountModule module,
                                                                         Provider<MyAccountFragment> provider) {
        // The fragment is fetched from the provider on every call rather than kept.
        return provideManageAccountPaymentView(module, provider.get());
    }

    public static CardSelectionContract.View2 provideManageAccountPaymentView(AccountModule module,
                                                                         MyAccountFragment fragment) {
        // Throws NullPointerException with this message on a null result; a fragment of the wrong
        // type fails earlier at the module's cast.
        return dagger.internal.Preconditions.checkNotNull(module.provideManageAccountPaymentView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
