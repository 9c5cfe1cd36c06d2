/*
 * Supplies the offers presenter: get resolves the fragment and tracker providers through
 * createPresenter and passes them to the module's providePresenter, whose result is checked for
 * null before it is returned.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presenter.offers.OffersContracts;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.fragments.OffersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MixpanelPresenterFactory implements Factory<OffersContracts.OffersPresenter> {
  private MixpanelPresenterModule module;

  private javax.inject.Provider<OffersFragment> fragmentProvider;

  private javax.inject.Provider<ScreenAwareTracker> mixPanelServiceProvider;

  @Override
  public OffersContracts.OffersPresenter get() {
    return createPresenter(this.module, this.fragmentProvider, this.mixPanelServiceProvider);
  }

  public static OffersContracts.OffersPresenter createPresenter(MixpanelPresenterModule module,
      javax.inject.Provider<OffersFragment> fragmentProvider,
      javax.inject.Provider<ScreenAwareTracker> mixPanelServiceProvider) {
    // The fragment provider is resolved before the tracker provider on each call.
    return proxyProvidePresenter(module, fragmentProvider.get(), mixPanelServiceProvider.get());
  }

  public static OffersContracts.OffersPresenter proxyProvidePresenter(MixpanelPresenterModule instance,
      OffersFragment fragment, ScreenAwareTracker mixPanelService) {
    // A null from providePresenter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePresenter(fragment, mixPanelService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
