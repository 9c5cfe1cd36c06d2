/*
 * Dagger module that supplies the wallet screen's repository and presenter. provideInteractor
 * builds a VouchersRepository from the app config and voucher API. providePresenter combines that
 * repository with the fragment, its event stream, and the preference, analytics, voucher and terms
 * services into a WalletPresenterImpl.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.services.AppConfigServiceInterface;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

@Module
public final class WalletModule {
   @Provides
   public final WalletRepository provideInteractor(AppConfigServiceInterface appConfigService, VoucherApi voucherRequester) {
      // Each call constructs a new repository; the module adds no scope.
      return new VouchersRepository(appConfigService, voucherRequester);
   }

   @Provides
   public final WalletPresenter providePresenter(WalletFragment fragment, WalletRepository interactor, ScreenAwareTracker mixPanelServiceInterface, KeyValueStore sharedPreferenceService, PreferenceGateway userPreferenceInteractor, ContentFlagDataSource contentFlagInteractor, ExperimentService experimentService, VoucherRepository voucherInteractor, AppDataSource homeActivityInteractor, AnalyticsStrings2 analyticsString, SessionStore securedPreferenceServiceInterface, TermsApi termsRequester) {
      // The fragment serves as the view, and its observeEvents() stream is passed in. The tracker
      // is cast to AnalyticsTracker, which throws ClassCastException if the bound object is not
      // one. securedPreferenceServiceInterface is passed before analyticsString, unlike the
      // parameter order.
      return new WalletPresenterImpl((WalletView)fragment, fragment.observeEvents(), interactor, (AnalyticsTracker)mixPanelServiceInterface, sharedPreferenceService, userPreferenceInteractor, contentFlagInteractor, experimentService, voucherInteractor, homeActivityInteractor, securedPreferenceServiceInterface, analyticsString, termsRequester);
   }
}
