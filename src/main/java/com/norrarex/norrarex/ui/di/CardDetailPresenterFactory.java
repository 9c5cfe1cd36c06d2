/*
 * Supplies a card management presenter on demand. get passes the stored module and both providers
 * to createPresenter, which resolves each provider and hands the fragment and data source to
 * proxyProvidePresenter, where the module builds the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.cardmanagement.CardManagementContract;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the card management presenter from the fragment and the card data source through
 * CardDetailPresenterModule.
 */
public final class CardDetailPresenterFactory implements Factory<CardManagementContract.Presenter> {
  private CardDetailPresenterModule module;

  private javax.inject.Provider<CardDetailFragment> fragmentProvider;

  private javax.inject.Provider<PaymentCardsDataSource> interactorProvider;

  @Override
  public CardManagementContract.Presenter get() {
    return createPresenter(this.module, this.fragmentProvider, this.interactorProvider);
  }

  public static CardManagementContract.Presenter createPresenter(CardDetailPresenterModule module,
      javax.inject.Provider<CardDetailFragment> fragmentProvider,
      javax.inject.Provider<PaymentCardsDataSource> interactorProvider) {
    // Each call asks the fragment provider first and then the data source provider, so an
    // exception from the first leaves the second untouched.
    return proxyProvidePresenter(module, fragmentProvider.get(), interactorProvider.get());
  }

  public static CardManagementContract.Presenter proxyProvidePresenter(CardDetailPresenterModule instance,
      CardDetailFragment fragment, PaymentCardsDataSource interactor) {
    // A null from the module method becomes a NullPointerException carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(instance.providePresenter(fragment, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
