/*
 * Builds the voucher presenter for Dagger by resolving its dependencies and delegating to the
 * presenter module. get passes the stored module and providers to proxyProvidePresenter, which
 * calls get on each provider once, in argument order, and hands the values to providePresenter.
 * That method calls the module's providePresenter and, through checkNotNull, throws a
 * NullPointerException with the given message if the module returns null, so callers never receive
 * null.
 */
package com.norrarex.wallet.voucher2;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.wallet.WalletRepository;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VouchersPresenterFactory implements Factory<VoucherPresenter> {
    private VouchersPresenterModule module;

    /**
     * The fragment resolved here is the one the module turns into the presenter's view and
     * lifecycle source.
     */
    private Provider<VoucherFragment> fragmentProvider;

    private Provider<WalletRepository> interactorProvider;

    private Provider<PreferenceGateway> userPreferenceInteractorProvider;

    private Provider<AnalyticsTracker> analyticsServiceInterfaceProvider;

    private Provider<TermsApi> termsRequesterProvider;

    @Override
    public VoucherPresenter get() {
        // Every call runs the module's method again, so each get yields the presenter that the
        // module creates on that call.
        return proxyProvidePresenter(module, fragmentProvider, interactorProvider, userPreferenceInteractorProvider, analyticsServiceInterfaceProvider, termsRequesterProvider);
    }

    public static VoucherPresenter proxyProvidePresenter(
            VouchersPresenterModule instance,
            Provider<VoucherFragment> fragmentProvider,
            Provider<WalletRepository> interactorProvider,
            Provider<PreferenceGateway> userPreferenceInteractorProvider,
            Provider<AnalyticsTracker> analyticsServiceInterfaceProvider,
            Provider<TermsApi> termsRequesterProvider) {
        return providePresenter(instance, fragmentProvider.get(), interactorProvider.get(), userPreferenceInteractorProvider.get(), analyticsServiceInterfaceProvider.get(), termsRequesterProvider.get());
    }

    public static VoucherPresenter providePresenter(
            VouchersPresenterModule instance,
            VoucherFragment fragment,
            WalletRepository interactor,
            PreferenceGateway userPreferenceInteractor,
            AnalyticsTracker analyticsServiceInterface,
            TermsApi termsRequester) {
        return Preconditions.checkNotNull(instance.providePresenter(fragment, interactor, userPreferenceInteractor, analyticsServiceInterface, termsRequester), "Cannot return null from a non-@Nullable @Provides method");
    }
}
