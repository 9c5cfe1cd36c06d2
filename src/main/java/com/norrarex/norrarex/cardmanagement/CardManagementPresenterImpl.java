/*
 * Handles two card actions for the management screen. Each action is a request on the card data
 * source, wrapped by safeAsyncIoLoading with the lifecycle stream and the view. On success, each
 * action reports to the view from its own arguments rather than from the returned card list:
 * updateNickname shows the requested nickname and selectCard shows the passed card's payment
 * provider. Both error handlers show the throwable's message only when it is not null. Each
 * subscription is added to the disposables inherited from BasePresenter.
 */
package com.norrarex.norrarex.cardmanagement;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class CardManagementPresenterImpl extends BasePresenter implements CardManagementContract.Presenter {

    private final PaymentCardsDataSource cardInteractor;
    private final CardManagementContract.View2 view;
    private final Observable<Lifecycle.Event> lifecycle;

    @Inject
    public CardManagementPresenterImpl(Observable<Lifecycle.Event> lifecycle, CardManagementContract.View2 view,
            PaymentCardsDataSource cardInteractor) {

        this.lifecycle = lifecycle;
        this.view = view;
        this.cardInteractor = cardInteractor;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public CardManagementContract.View2 getView() {
        return view;
    }

    @Override
    public void updateNickname(final String id, final String nickName) {
        // Unlike the plain safeAsyncIo used by the card list presenter, the view is passed to
        // safeAsyncIoLoading here as well as the lifecycle.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(cardInteractor.updateNickname(id, nickName), getLifecycle(), getView())
                                             .subscribe(new Consumer<List<PaymentCard>>() {
                                                 @Override
                                                 public void accept(List<PaymentCard> paymentCards) {
                                                     onCards(paymentCards);
                                                 }

                                                 // The returned list is ignored, and nickName is
                                                 // captured from the method argument, so the view
                                                 // shows exactly the text that was requested.
                                                 public final void onCards(List<PaymentCard> it) {
                                                     getView().showNickname(nickName);
                                                 }
                                             }, new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) {
                                                     onError(throwable);
                                                 }

                                                 public final void onError(Throwable it) {
                                                     String errorMessage = it.getMessage();
                                                     // A throwable with a null message leaves the view
                                                     // unchanged.
                                                     if (errorMessage != null) {
                                                         getView().showMessage(errorMessage);
                                                     }
                                                 }
                                             });

        getDisposables().add(disposable);
    }

    @Override
    public void selectCard(final PaymentCard card) {
        // card must not be null, because its id is read before any request is made.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(cardInteractor.getPaymentCardsById(card.getId()), getLifecycle(), getView())
                                             .subscribe(new Consumer<List<PaymentCard>>() {
                                                 @Override
                                                 public void accept(List<PaymentCard> paymentCards) {
                                                     onCards(paymentCards);
                                                 }

                                                 // The emitted list is not inspected; a successful
                                                 // fetch only gates showing the provider taken from
                                                 // the card argument.
                                                 public final void onCards(List<PaymentCard> it) {
                                                     getView().showPaymentProvider(card.getDigitalPaymentProvider());
                                                 }
                                             }, new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) {
                                                     onError(throwable);
                                                 }

                                                 public final void onError(Throwable it) {
                                                     String errorMessage = it.getMessage();
                                                     // As in updateNickname, errors without a message are
                                                     // not shown.
                                                     if (errorMessage != null) {
                                                         getView().showMessage(errorMessage);
                                                     }
                                                 }
                                             });

        // Each call adds its own subscription, so selecting cards repeatedly starts one request
        // per selection.
        getDisposables().add(disposable);
    }

}
