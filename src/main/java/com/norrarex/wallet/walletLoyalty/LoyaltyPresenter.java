/*
 * Links the loyalty view to the session store, the payment-card source and a key-value flag store.
 * start() sends the stored user's loyalty barcode to the view's saveToWallet. stop() handles the
 * first emitted card list on the lifecycle-bound stream from safeAsyncIo, and calls the view's
 * start() or stop() depending on whether the list is empty. onSaveClicked() consumes a one-shot
 * preference flag. The subscription is added to the disposables list kept by BasePresenter.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.io.model.yoyo.LoyaltyCode;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * Presenter for the loyalty screen. It reads the stored user and the payment cards, and drives the
 * AboutLoyaltyView it was given.
 */
public final class LoyaltyPresenter extends BasePresenter implements AboutLoyaltyPresenter {
    private final AboutLoyaltyView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final SessionStore securePreferenceService;
    private final PaymentCardsDataSource cardInteractor;
    private final KeyValueStore sharedPreferenceService;

    public AboutLoyaltyView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public LoyaltyPresenter(AboutLoyaltyView view, Observable<Lifecycle.Event> lifecycle, SessionStore securePreferenceService, PaymentCardsDataSource cardInteractor, KeyValueStore sharedPreferenceService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.securePreferenceService = securePreferenceService;
        this.cardInteractor = cardInteractor;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    @Override
    public void start() {
        // If there is no stored user, or the user has no loyalty code, the view is not called at
        // all.
        User user = this.securePreferenceService.getUser();
        if (user != null) {
            LoyaltyCode loyaltyCode = user.getLoyaltyCode();
            if (loyaltyCode != null) {
                this.getView().saveToWallet(loyaltyCode.getBarcode());
            }
        }
    }

    @Override
    public void stop() {
        // take(1) handles only the first card-list emission and then ends the subscription, so
        // later changes to the cards are not seen.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.cardInteractor.getPaymentCards(), this.getLifecycle()).take(1L).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.onPaymentCards((List) value);
            }

            public final void onPaymentCards(List<PaymentCard> it) {
                // An empty list leads to view.start(), the same call the error path makes; a list
                // with at least one card leads to view.stop().
                if (it.isEmpty()) {
                    LoyaltyPresenter.this.getView().start();
                } else {
                    LoyaltyPresenter.this.getView().stop();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                this.onError((Throwable) value);
            }

            // A failure to load cards is handled like an empty card list.
            public final void onError(Throwable it) {
                LoyaltyPresenter.this.getView().start();
            }
        });
        // The subscription is kept in the base class's list so it can be disposed together with
        // the presenter's other subscriptions.
        List<Disposable> disposables = this.getDisposables();
        disposables.add(disposable);
    }

    @Override
    public void onSaveClicked() {
        // The bottom sheet is opened only once; the flag is reset right away
        if (this.sharedPreferenceService.getBoolean("should_open_bottom_sheet")) {
            this.sharedPreferenceService.putBoolean("should_open_bottom_sheet", false);
            this.getView().onSaveClicked();
        }
    }
}
