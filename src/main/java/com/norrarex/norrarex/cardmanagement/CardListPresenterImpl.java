/*
 * Loads the user's payment source and shows its cards on the card list view. loadCards wraps the
 * data source's payment source observable with safeAsyncIo and the lifecycle stream. On success it
 * either filters the cards for display or shows the empty state; on error it shows the message if
 * there is one. The subscription is added to the disposables inherited from BasePresenter.
 */
package com.norrarex.norrarex.cardmanagement;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class CardListPresenterImpl extends BasePresenter implements CardListContract.Presenter {

    private final PaymentCardsDataSource cardInteractor;
    private final CardListContract.View2 view;
    private final Observable<Lifecycle.Event> lifecycle;

    @Inject
    public CardListPresenterImpl(Observable<Lifecycle.Event> lifecycle, CardListContract.View2 view,
            PaymentCardsDataSource cardInteractor) {

        this.lifecycle = lifecycle;
        this.view = view;
        this.cardInteractor = cardInteractor;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public CardListContract.View2 getView() {
        return view;
    }

    @Override
    public void loadCards() {
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(cardInteractor.getPaymentSource(), getLifecycle())
                                             .subscribe(new Consumer<PaymentSource>() {
                                                 @Override
                                                 public void accept(PaymentSource paymentSource) {
                                                     onSource(paymentSource);
                                                 }

                                                 public final void onSource(PaymentSource paymentSource) {
                                                     // The emptiness check runs on the raw card list
                                                     // before filtering, so if PaymentCardFilters removes
                                                     // every card, showCards is still called with an
                                                     // empty list rather than showEmptyCards.
                                                     if (!paymentSource.getCards().isEmpty()) {
                                                         List<PaymentCard> cards =
                                                                 PaymentCardFilters.filterCards(paymentSource.getCards());
                                                         // maxCards comes from the payment source, not from
                                                         // the size of the filtered list: a source with three
                                                         // cards and a limit of five passes 5 along with the
                                                         // filtered cards.
                                                         getView().showCards(paymentSource.getMaxCardsNumber(), cards);
                                                     } else {
                                                         getView().showEmptyCards();
                                                     }
                                                 }
                                             }, new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) {
                                                     onError(throwable);
                                                 }

                                                 public final void onError(Throwable it) {
                                                     String errorMessage = it.getMessage();
                                                     // A throwable without a message shows nothing, so
                                                     // the view stays as it was.
                                                     if (errorMessage != null) {
                                                         getView().showMessage(errorMessage);
                                                     }
                                                 }
                                             });

        // Each call adds a new entry to the inherited disposables, so every loadCards call starts
        // its own request.
        getDisposables().add(disposable);
    }

}
