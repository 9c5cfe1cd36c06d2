/*
 * Supplies the card list presenter for the payment details screen by building a
 * CardListPresenterImpl from the fragment's events, the fragment as the view, and the payment card
 * data source.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.cardmanagement.CardListContract;
import com.norrarex.norrarex.cardmanagement.CardListPresenterImpl;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;

import dagger.Provides;

@dagger.Module
public final class FragmentInteractorModule {

    @Provides
    public final CardListContract.Presenter provideCardListPresenter(PaymentDetailsFragment fragment, PaymentCardsDataSource paymentCardsDataSource) {
        // Each provision creates a separate presenter and reads observeEvents() once, at
        // construction.
        return new CardListPresenterImpl(fragment.observeEvents(), fragment, paymentCardsDataSource);
    }
}
