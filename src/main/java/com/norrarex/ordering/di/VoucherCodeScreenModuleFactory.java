/*
 * Supplies a VoucherSelectionListener by passing the fragment from a provider to
 * VoucherCodeModule.provideVoucherCodeScreen, which returns that fragment unchanged. get(), the
 * static provideInstance and proxyProvideVoucherCodeScreen form one chain ending in a null check.
 * The listener handed out is therefore the same object as the fragment.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.ui.VoucherSelectionListener;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherCodeScreenModuleFactory implements Factory<VoucherSelectionListener> {
    private final VoucherCodeModule module;

    private final Provider<ApplyVouchersFragment> fragmentProvider;

    public VoucherCodeScreenModuleFactory(
            VoucherCodeModule module, Provider<ApplyVouchersFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public VoucherSelectionListener get() {
        // The fragment is returned as is, so this check trips only when the fragment provider
        // yields null.
        return Preconditions.checkNotNull(
                module.provideVoucherCodeScreen(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VoucherSelectionListener provideInstance(
            VoucherCodeModule module, Provider<ApplyVouchersFragment> fragmentProvider) {
        // Resolves the provider, then delegates, so the check is written once.
        return proxyProvideVoucherCodeScreen(module, fragmentProvider.get());
    }

    /**
     * Proxies {@link VoucherCodeModule#provideVoucherCodeScreen(ApplyVouchersFragment)}.
     */
    public static VoucherSelectionListener proxyProvideVoucherCodeScreen(
            VoucherCodeModule instance, ApplyVouchersFragment fragment) {
        return Preconditions.checkNotNull(
                instance.provideVoucherCodeScreen(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
