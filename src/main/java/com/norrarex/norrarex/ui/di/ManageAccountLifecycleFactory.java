/*
 * Supplies the "ManageAccountPaymentLifecycle" EventSource by passing the resolved
 * MyAccountFragment to AccountModule.provideManageAccountPaymentLifecycle. Both account presenters
 * consume the result, so this factory feeds their event streams.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.ui.fragments.MyAccountFragment;

import javax.inject.Provider;

public final class ManageAccountLifecycleFactory
        implements dagger.internal.Factory {
    private AccountModule module;

    private Provider<MyAccountFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideManageAccountLifecycle();
    }

    public EventSource provideManageAccountLifecycle() {
        return provideManageAccountLifecycle(module, fragmentProvider);
    }

    public static EventSource provideManageAccountLifecycle(AccountModule module,
                                                                   Provider<MyAccountFragment> provider) {
        // The fragment is resolved on each call, and the module returns that same object as the
        // EventSource.
        return provideManageAccountLifecycle(module, provider.get());
    }

    public static EventSource provideManageAccountLifecycle(AccountModule module,
                                                                   MyAccountFragment fragment) {
        // The module returns its argument unchanged, so this check fails only if the provider
        // itself yields null.
        return dagger.internal.Preconditions.checkNotNull(module.provideManageAccountPaymentLifecycle(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
