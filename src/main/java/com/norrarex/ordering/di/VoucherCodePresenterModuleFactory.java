/*
 * Builds the voucher apply presenter by resolving a fragment, a VoucherRepository and a
 * CrashReporter and passing them to VoucherCodeModule.provideVoucherCodePresenter. That method
 * creates a new VoucherApplyPresenter from the fragment, its observeEvents() stream and the other
 * two values. get() works from stored providers, provideInstance from provider arguments, and
 * proxyProvideVoucherCodePresenter from resolved values; each ends in a null check. Providers are
 * asked only when a presenter is requested, in argument order.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.voucherapply.VoucherApplyContract;
import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.crashreporting.CrashReporter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherCodePresenterModuleFactory implements Factory<VoucherApplyContract.Presenter> {
    private final VoucherCodeModule module;

    /**
     * The fragment serves twice in the presenter: as its view, and through observeEvents() as its
     * event source.
     */
    private final Provider<ApplyVouchersFragment> fragmentProvider;

    private final Provider<VoucherRepository> voucherCodeInteractorProvider;

    private final Provider<CrashReporter> crashlyticsProvider;

    /**
     * Only stores the providers; resolution waits until a presenter is requested.
     */
    public VoucherCodePresenterModuleFactory(VoucherCodeModule module,
                                             Provider<ApplyVouchersFragment> fragmentProvider,
                                             Provider<VoucherRepository> voucherCodeInteractorProvider,
                                             Provider<CrashReporter> crashlyticsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.voucherCodeInteractorProvider = voucherCodeInteractorProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public VoucherApplyContract.Presenter get() {
        // Arguments resolve left to right, fragment first; a null fragment fails inside the module
        // at observeEvents() before this check.
        return Preconditions.checkNotNull(
                module.provideVoucherCodePresenter(fragmentProvider.get(), voucherCodeInteractorProvider.get(), crashlyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VoucherApplyContract.Presenter provideInstance(
            VoucherCodeModule module,
            Provider<ApplyVouchersFragment> fragmentProvider,
            Provider<VoucherRepository> voucherCodeInteractorProvider,
            Provider<CrashReporter> crashlyticsProvider) {
        return proxyProvideVoucherCodePresenter(
                module, fragmentProvider.get(), voucherCodeInteractorProvider.get(), crashlyticsProvider.get());
    }

    /**
     * Proxies {@link VoucherCodeModule#provideVoucherCodePresenter(ApplyVouchersFragment,
     * VoucherRepository, CrashReporter)}.
     */
    public static VoucherApplyContract.Presenter proxyProvideVoucherCodePresenter(
            VoucherCodeModule instance,
            ApplyVouchersFragment fragment,
            VoucherRepository voucherCodeInteractor,
            CrashReporter crashlyticsService) {
        // Shared end point where a null presenter becomes a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideVoucherCodePresenter(fragment, voucherCodeInteractor, crashlyticsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
