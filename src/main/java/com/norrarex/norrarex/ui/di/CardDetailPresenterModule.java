/*
 * Supplies the card management presenter for the card detail screen by building a
 * CardManagementPresenterImpl from the fragment's event stream, the fragment itself as the view,
 * and the payment card data source.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.cardmanagement.CardManagementContract;
import com.norrarex.norrarex.cardmanagement.CardManagementPresenterImpl;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;

import dagger.Provides;

@dagger.Module
public final class CardDetailPresenterModule {
    @Provides
    public final CardManagementContract.Presenter providePresenter(CardDetailFragment fragment, PaymentCardsDataSource paymentCardsDataSource) {
        // observeEvents() is read once, when the presenter is built, and each provision builds a
        // new presenter; the arguments go in the order events, view, data source.
        return new CardManagementPresenterImpl(fragment.observeEvents(), fragment, paymentCardsDataSource);
    }
}
