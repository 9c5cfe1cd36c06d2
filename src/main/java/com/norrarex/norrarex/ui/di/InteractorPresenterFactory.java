/*
 * Supplies the stamp card presenter for the view-all stamp cards fragment. get hands the module
 * and seven providers to createPresenter, which resolves every provider and passes the values to
 * proxyProvidePresenter. The module's providePresenter builds the presenter, and a null result is
 * rejected there. No state is shared beyond the fields read by get.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.stampcards.StampCardContract;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no logic of its own; its fields are read only by get, which forwards them unchanged to the
 * static methods.
 */
public final class InteractorPresenterFactory implements Factory<StampCardContract.StampCardPresenterContract> {
  private InteractorPresenterModule module;

  private javax.inject.Provider<ViewAllStampCardsFragment> fragmentProvider;

  private javax.inject.Provider<StampCardRepository> interactorProvider;

  /**
   * Yields the ScreenAwareTracker that the module passes to the presenter as its tracker argument.
   */
  private javax.inject.Provider<ScreenAwareTracker> mixpanelServiceProvider;

  private javax.inject.Provider<PreferenceGateway> userPreferenceInteractorProvider;

  private javax.inject.Provider<KeyValueStore> preferenceServiceProvider;

  private javax.inject.Provider<LocationStatus> connectivityServiceProvider;

  private javax.inject.Provider<TermsApi> termsRequesterProvider;

  @Override
  public StampCardContract.StampCardPresenterContract get() {
    // Arguments follow the parameter order of createPresenter; because all seven provider types
    // differ, a misordering fails to compile rather than sending a dependency to the wrong slot.
    return createPresenter(this.module, this.fragmentProvider, this.interactorProvider, this.mixpanelServiceProvider,
        this.userPreferenceInteractorProvider, this.preferenceServiceProvider, this.connectivityServiceProvider, this.termsRequesterProvider);
  }

  public static StampCardContract.StampCardPresenterContract createPresenter(InteractorPresenterModule module,
      javax.inject.Provider<ViewAllStampCardsFragment> fragmentProvider,
      javax.inject.Provider<StampCardRepository> interactorProvider,
      javax.inject.Provider<ScreenAwareTracker> mixpanelServiceProvider,
      javax.inject.Provider<PreferenceGateway> userPreferenceInteractorProvider,
      javax.inject.Provider<KeyValueStore> preferenceServiceProvider,
      javax.inject.Provider<LocationStatus> connectivityServiceProvider,
      javax.inject.Provider<TermsApi> termsRequesterProvider) {
    // Providers are resolved once per call, left to right, so a provider that throws stops
    // construction before later providers are asked.
    return proxyProvidePresenter(module, fragmentProvider.get(), interactorProvider.get(), mixpanelServiceProvider.get(), userPreferenceInteractorProvider.get(), preferenceServiceProvider.get(), connectivityServiceProvider.get(), termsRequesterProvider.get());
  }

  public static StampCardContract.StampCardPresenterContract proxyProvidePresenter(InteractorPresenterModule instance,
      ViewAllStampCardsFragment fragment, StampCardRepository interactor, ScreenAwareTracker mixPanelServiceInterface,
      PreferenceGateway userPreferenceInteractor, KeyValueStore preferenceService, LocationStatus connectivityServiceInterface,
      TermsApi termsRequester) {
    // The module result is checked here; a null presenter raises a NullPointerException with this
    // message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providePresenter(fragment, interactor, mixPanelServiceInterface, userPreferenceInteractor, preferenceService, connectivityServiceInterface, termsRequester), "Cannot return null from a non-@Nullable @Provides method");
  }
}
