/*
 * Drives the card selection screen from the payment card data source. loadPaymentCard fetches all
 * cards. unlinkCard fetches cards by the given card's id, shows a loading indicator around the
 * request and tracks the card's payment provider in analytics for each emitted list. Both paths
 * end in the shared showCards, which shows only the first card or the no-card state. Errors go to
 * showError, which falls back to a generic message when the throwable has none. Subscriptions are
 * kept in the BasePresenter disposables.
 */
package com.norrarex.norrarex.cardselection;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class CardSelectionPresenterImpl extends BasePresenter implements CardSelectionContract.Presenter {

    private final CardSelectionContract.View2 view;
    private final Observable<Lifecycle.Event> lifecycle;
    /**
     * Provides both the full card list and the by-id lookup.
     */
    private final PaymentCardsDataSource interactor;
    /**
     * Supplies the fallback text used by showError.
     */
    private final StringProvider messageBuilder;
    /**
     * The analytics sink and the source of its event strings are used only by unlinkCard.
     */
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings2 analyticsString;

    @Inject
    public CardSelectionPresenterImpl(Observable<Lifecycle.Event> lifecycle, CardSelectionContract.View2 view,
            PaymentCardsDataSource interactor,
            StringProvider messageBuilder,
            AnalyticsTracker analyticsServiceInterface,
            AnalyticsStrings2 analyticsString) {

        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
        this.messageBuilder = messageBuilder;
        this.analytics = analyticsServiceInterface;
        this.analyticsString = analyticsString;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public CardSelectionContract.View2 getView() {
        return view;
    }

    @Override
    public void loadPaymentCard() {
        // Unlike unlinkCard, no loading indicator is shown around this request.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(interactor.getPaymentCards(), getLifecycle())
                                             .subscribe(new Consumer<List<PaymentCard>>() {
                                                 @Override
                                                 public void accept(List<PaymentCard> it) {
                                                     onCards(it);
                                                 }

                                                 public final void onCards(List<PaymentCard> it) {
                                                     showCards(it);
                                                 }
                                             }, new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) {
                                                     onError(throwable);
                                                 }

                                                 public final void onError(Throwable it) {
                                                     showError(it);
                                                 }
                                             });

        // Each call adds a new subscription to the inherited disposables, so reloading starts a
        // separate request.
        getDisposables().add(disposable);
    }

    @Override
    public void unlinkCard(final PaymentCard card) {
        // card must be non-null because its id is read at once. The side-effect operators are
        // added after safeAsyncIo, so they act on the stream it returns rather than on the raw
        // data source call.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(interactor.getPaymentCardsById(card.getId()), getLifecycle())
                                             .doOnSubscribe(new Consumer<Disposable>() {
                                                 @Override
                                                 public void accept(Disposable disposable) {
                                                     onSubscribe(disposable);
                                                 }

                                                 // Runs when the subscription starts, before any
                                                 // result arrives, so the loading indicator appears
                                                 // at once.
                                                 public final void onSubscribe(Disposable disposable) {
                                                     getView().showLoading();
                                                 }
                                             })
                                             .doOnTerminate(new Action() {
                                                 @Override
                                                 public void run() {
                                                     // doOnTerminate fires on both successful completion
                                                     // and error, so the indicator is hidden however the
                                                     // request ends.
                                                     getView().hideLoading();
                                                 }
                                             })
                                             .doOnNext(new Consumer<List<PaymentCard>>() {
                                                 @Override
                                                 public void accept(List<PaymentCard> paymentCards) {
                                                     onNext(paymentCards);
                                                 }

                                                 // doOnNext runs before the subscriber's onCards for
                                                 // the same list, so the event is tracked before the
                                                 // view updates. It fires once per emitted list, even
                                                 // an empty one.
                                                 public final void onNext(List<PaymentCard> it) {
                                                     analytics.trackPaymentProvider(analyticsString.getAddCard(), analyticsString.getManageAccount(), card
                                                             .getDigitalPaymentProvider());
                                                 }
                                             })
                                             .subscribe(new Consumer<List<PaymentCard>>() {
                                                 @Override
                                                 public void accept(List<PaymentCard> it) {
                                                     onCards(it);
                                                 }

                                                 public final void onCards(List<PaymentCard> it) {
                                                     // Success goes through showCards, so the view shows
                                                     // the first card of the emitted list, just as after
                                                     // loadPaymentCard.
                                                     showCards(it);
                                                 }
                                             }, new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) {
                                                     onError(throwable);
                                                 }

                                                 public final void onError(Throwable it) {
                                                     showError(it);
                                                 }
                                             });

        // This subscription is tracked the same way, so its analytics and loading callbacks run
        // only while it has not been disposed.
        getDisposables().add(disposable);
    }

    /**
     * Only the first card is shown: a list of [A, B, C] shows A, and an empty list, for which
     * firstOrNull returns null, shows the no-card state.
     */
    private void showCards(List<PaymentCard> cards) {
        PaymentCard paymentCard = CollectionsKt.firstOrNull(cards);
        if (paymentCard != null) {
            getView().showCard(paymentCard);
        } else {
            getView().showNoCard();
        }
    }

    /**
     * Unlike the card management presenters, a throwable with no message still gives feedback
     * through the generic something-went-wrong text.
     */
    private void showError(Throwable error) {
        String errorMessage = error.getMessage();
        getView().showMessage(errorMessage == null ? messageBuilder.getSomethingWentWrongMessage() : errorMessage);
    }
}
