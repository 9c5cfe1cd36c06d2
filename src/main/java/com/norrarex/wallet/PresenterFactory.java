/*
 * Builds a WalletPresenter on each get call by resolving every injected provider and handing the
 * results to WalletModule.providePresenter. The chain runs get, then getPresenter, then the static
 * create, which calls each Provider.get once in parameter order, then provideWalletPresenter,
 * which invokes the module and rejects a null result. Nothing is cached here, so each get asks the
 * module for a presenter again and resolves each dependency again as its provider dictates. The
 * static create and provideWalletPresenter can also be called directly with explicit arguments.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates {@link com.norrarex.wallet.WalletPresenter} instances based on the {@link
 * com.norrarex.wallet.WalletModule} module.
 */
public final class PresenterFactory implements Factory<WalletPresenter> {
  /**
   * The module is held directly rather than behind a Provider, because providePresenter is an
   * instance method called on it.
   */
  private WalletModule walletModule;

  /**
   * One provider per presenter dependency; getPresenter passes these fields positionally, so their
   * order has to match the parameter order of create.
   */
  private Provider<WalletFragment> walletFragmentProvider;

  private Provider<WalletRepository> walletInteractorProvider;

  private Provider<ScreenAwareTracker> analyticsProvider;

  private Provider<KeyValueStore> sharedPreferenceServiceProvider;

  private Provider<PreferenceGateway> userPreferenceInteractorProvider;

  private Provider<ContentFlagDataSource> contentFlagInteractorProvider;

  private Provider<ExperimentService> experimentServiceProvider;

  private Provider<VoucherRepository> voucherInteractorProvider;

  private Provider<AppDataSource> homeActivityInteractorProvider;

  private Provider<AnalyticsStrings2> analyticsStringsProvider;

  private Provider<SessionStore> securePreferencesProvider;

  private Provider<TermsApi> termsRequesterProvider;

  @Override
  public WalletPresenter get() {
    return getPresenter();
  }

  public WalletPresenter getPresenter() {
    return create(
        walletModule,
        walletFragmentProvider,
        walletInteractorProvider,
        analyticsProvider,
        sharedPreferenceServiceProvider,
        userPreferenceInteractorProvider,
        contentFlagInteractorProvider,
        experimentServiceProvider,
        voucherInteractorProvider,
        homeActivityInteractorProvider,
        analyticsStringsProvider,
        securePreferencesProvider,
        termsRequesterProvider);
  }

  /**
   * Resolves all twelve providers before the module runs, so a provider that throws stops the call
   * here and providePresenter is never reached.
   */
  public static WalletPresenter create(
      WalletModule walletModule,
      Provider<WalletFragment> walletFragmentProvider,
      Provider<WalletRepository> walletInteractorProvider,
      Provider<ScreenAwareTracker> analyticsProvider,
      Provider<KeyValueStore> sharedPreferenceServiceProvider,
      Provider<PreferenceGateway> userPreferenceInteractorProvider,
      Provider<ContentFlagDataSource> contentFlagInteractorProvider,
      Provider<ExperimentService> experimentServiceProvider,
      Provider<VoucherRepository> voucherInteractorProvider,
      Provider<AppDataSource> homeActivityInteractorProvider,
      Provider<AnalyticsStrings2> analyticsStringsProvider,
      Provider<SessionStore> securePreferencesProvider,
      Provider<TermsApi> termsRequesterProvider) {
    return provideWalletPresenter(
        walletModule,
        walletFragmentProvider.get(),
        walletInteractorProvider.get(),
        analyticsProvider.get(),
        sharedPreferenceServiceProvider.get(),
        userPreferenceInteractorProvider.get(),
        contentFlagInteractorProvider.get(),
        experimentServiceProvider.get(),
        voucherInteractorProvider.get(),
        homeActivityInteractorProvider.get(),
        analyticsStringsProvider.get(),
        securePreferencesProvider.get(),
        termsRequesterProvider.get());
  }

  public static WalletPresenter provideWalletPresenter(
      WalletModule instance,
      WalletFragment walletFragment,
      WalletRepository interactor,
      ScreenAwareTracker analytics,
      KeyValueStore sharedPreferenceService,
      PreferenceGateway userPreferenceInteractor,
      ContentFlagDataSource contentFlagInteractor,
      ExperimentService experimentService,
      VoucherRepository voucherInteractor,
      AppDataSource homeActivityInteractor,
      AnalyticsStrings2 analyticsStrings,
      SessionStore securePreferences,
      TermsApi termsRequester) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // the module returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            walletFragment,
            interactor,
            analytics,
            sharedPreferenceService,
            userPreferenceInteractor,
            contentFlagInteractor,
            experimentService,
            voucherInteractor,
            homeActivityInteractor,
            analyticsStrings,
            securePreferences,
            termsRequester),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
