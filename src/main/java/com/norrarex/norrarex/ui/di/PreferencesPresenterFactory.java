/*
 * Supplies the rewards presenter for the retailer rewards fragment. get forwards the stored module
 * and six providers to createPresenter, which resolves each one and passes the values to
 * proxyProvidePresenter. The module then builds the presenter, and a null result is rejected with
 * a NullPointerException.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.presentation.rewards.RewardsContract;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesPresenterFactory implements Factory<RewardsContract.RewardsPresenter> {
  private PreferencesPresenterModule module;

  private javax.inject.Provider<RetailerRewardsFragment> fragmentProvider;

  private javax.inject.Provider<PreferenceGateway> userPreferenceInteractorProvider;

  private javax.inject.Provider<KeyValueStore> preferenceServiceProvider;

  private javax.inject.Provider<LocationStatus> connectivityServiceProvider;

  private javax.inject.Provider<ScreenAwareTracker> mixpanelServiceProvider;

  private javax.inject.Provider<TermsApi> termsRequesterProvider;

  @Override
  public RewardsContract.RewardsPresenter get() {
    // Provider order here matches the createPresenter parameters, which differ from the
    // constructor order the module uses later, where the tracker is passed ahead of the preference
    // gateway.
    return createPresenter(this.module, this.fragmentProvider, this.userPreferenceInteractorProvider,
        this.preferenceServiceProvider, this.connectivityServiceProvider, this.mixpanelServiceProvider, this.termsRequesterProvider);
  }

  public static RewardsContract.RewardsPresenter createPresenter(PreferencesPresenterModule module,
      javax.inject.Provider<RetailerRewardsFragment> fragmentProvider,
      javax.inject.Provider<PreferenceGateway> userPreferenceInteractorProvider,
      javax.inject.Provider<KeyValueStore> preferenceServiceProvider,
      javax.inject.Provider<LocationStatus> connectivityServiceProvider,
      javax.inject.Provider<ScreenAwareTracker> mixpanelServiceProvider,
      javax.inject.Provider<TermsApi> termsRequesterProvider) {
    // Providers are resolved left to right; an exception from one leaves the later ones
    // unrequested.
    return proxyProvidePresenter(module, fragmentProvider.get(), userPreferenceInteractorProvider.get(), preferenceServiceProvider.get(),
        connectivityServiceProvider.get(), mixpanelServiceProvider.get(), termsRequesterProvider.get());
  }

  public static RewardsContract.RewardsPresenter proxyProvidePresenter(PreferencesPresenterModule instance,
      RetailerRewardsFragment fragment, PreferenceGateway userPreferenceInteractor, KeyValueStore preferenceService,
      LocationStatus connectivityServiceInterface, ScreenAwareTracker mixpanelService, TermsApi termsRequester) {
    // Values go in the module's parameter order, where the tracker follows the location status; a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(fragment, userPreferenceInteractor, preferenceService, connectivityServiceInterface, mixpanelService, termsRequester), "Cannot return null from a non-@Nullable @Provides method");
  }
}
