/*
 * Provides the voucher presenter from the fragment being injected: the fragment serves both as the
 * presenter's VoucherView and, through observeEvents, as its lifecycle event stream, alongside the
 * repository, preferences, analytics and terms dependencies.
 */
package com.norrarex.wallet.voucher2;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.wallet.WalletRepository;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class VouchersPresenterModule {
    @Provides
    public final VoucherPresenter providePresenter(VoucherFragment fragment,
                                                   WalletRepository interactor,
                                                   PreferenceGateway userPreferenceInteractor,
                                                   AnalyticsTracker analyticsServiceInterface,
                                                   TermsApi termsRequester) {
        // Each call builds a new presenter.
        return new VouchersPresenter(fragment, fragment.observeEvents(), interactor,
                userPreferenceInteractor, analyticsServiceInterface, termsRequester);
    }
}
