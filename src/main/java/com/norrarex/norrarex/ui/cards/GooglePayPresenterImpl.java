/*
 * Chooses which card and Google Pay panels the card screen shows and links a Google Pay token to
 * the account. Display decisions read flags from the app config, the experiment service and the
 * Google Pay gateway; card checks subscribe to the cached card list and compare last four digits.
 * Every subscription goes through the safeAsyncIo helpers bound to the lifecycle stream and is
 * added to the base presenter's disposables. When a branch cannot settle on a single card it ends
 * in showFallback, which either offers adding a card or waits on the experiment flow.
 */
package com.norrarex.norrarex.ui.cards;

import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.cards.GooglePayContract.GooglePayPresenter;
import com.norrarex.norrarex.ui.cards.GooglePayContract.GooglePayView;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class GooglePayPresenterImpl extends BasePresenter implements GooglePayPresenter {
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings2 analyticsStringValue;
    private final GooglePayGateway googlePayService;
    private final ExperimentService experimentService;
    private final GooglePayView view;
    private final Observable<Event> lifecycle;
    /**
     * Source of the cached card list used to count cards that share last four digits.
     */
    private final PaymentCardsDataSource cardsInteractor;
    private final AppConfigService2 appConfigService;
    /**
     * Server API that stores a Google Pay token as a new payment source.
     */
    private final PaymentSourceApi cardsRequester;
    private final UserProfileRepository userInteractor;

    public GooglePayView getView() {
        return this.view;
    }

    public Observable<Event> getLifecycle() {
        return this.lifecycle;
    }

    @Inject
    public GooglePayPresenterImpl(GooglePayView view,
                                  Observable<Event> lifecycle,
                                  ExperimentService experimentService,
                                  AppConfigService2 appConfigService,
                                  GooglePayGateway googlePayService,
                                  PaymentCardsDataSource cardsInteractor,
                                  PaymentSourceApi cardsRequester,
                                  UserProfileRepository userInteractor,
                                  AnalyticsTracker analyticsService,
                                  AnalyticsStrings2 analyticsStringValue) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.experimentService = experimentService;
        this.appConfigService = appConfigService;
        this.googlePayService = googlePayService;
        this.cardsInteractor = cardsInteractor;
        this.cardsRequester = cardsRequester;
        this.userInteractor = userInteractor;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
    }

    @Override
    public void onCardSelected(PaymentCard card) {
        // Card checks run only when all three hold: digital wallets enabled in config, Google Pay
        // installed, and the experiment on; failing any one goes straight to the fallback.
        if (this.appConfigService.isDigitalWalletEnabled() && this.googlePayService.isGooglePayInstalled() && this.experimentService.isGooglePayExperimentOn()) {
            this.checkCard(card);
        } else {
            this.showFallback();
        }

    }

    @Override
    public void onCardDisplayed(PaymentCard card) {
        // Picks a panel by provider: the no-card panel for a missing card, the Google Pay panel
        // for GOOGLE_PAY, and the plain-card panel when no provider is set; any other provider
        // picks no panel but still gets its details shown below.
        if (card == null) {
            this.showNoCard();
        } else if (card.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY) {
            this.showGooglePayCard(card);
        } else if (card.getDigitalPaymentProvider() == null) {
            this.showCard(card);
        }

        if (card != null) {
            this.getView().showCardDetails(card);
        }

    }

    private void showNoCard() {
        this.getView().hideCards();
        this.getView().hideDigitalCard();
        this.getView().showNoCardOptions();
    }

    private void showGooglePayCard(PaymentCard card) {
        this.getView().hideGooglePay();
        this.getView().hideNoCardOptions();
        // The new card flow decides between the verified and unverified Google Pay panel; both
        // show card type and last four digits.
        if (this.appConfigService.isNewCardFlow()) {
            this.getView().showGooglePayCardVerified(card.getType(), card.getLast4());
        } else {
            this.getView().showGooglePayCardUnverified(card.getType(), card.getLast4());
        }

    }

    private void showCard(PaymentCard card) {
        this.getView().hideCards();
        this.getView().hideDigitalCard();
        // With card management off, a card without a digital provider is treated like no card and
        // the no-card options appear instead.
        if (this.appConfigService.isCardManagementEnabled()) {
            if (this.appConfigService.isNewCardFlow()) {
                this.getView().showDigitalCardVerified(card.getType(), card.getLast4());
            } else {
                this.getView().showDigitalCardUnverified(card.getType(), card.getLast4());
            }
        } else {
            this.getView().showNoCardOptions();
        }

    }

    @Override
    public void onCardsLoaded() {
        this.getView().showCardsLoaded();
    }

    @Override
    public void onAddCardClicked() {
        this.getView().showAddCardPrompt();
    }

    private void loadCards() {
        // Each emission of the experiment flow, whatever its content, triggers showCardsLoaded; no
        // error consumer is passed here.
        Disposable it = ObservableExtensionsKt.safeAsyncIo((Observable) this.experimentService.observeFlow(), (Observable) this.getLifecycle()).subscribe(new Consumer<AbTestFlow>() {
            @Override
            public void accept(AbTestFlow abTestFlow) {
                GooglePayPresenterImpl.this.getView().showCardsLoaded();
            }
        });
        this.getDisposables().add(it);
    }

    @Override
    public void showFallback() {
        // Card management on sends the user to add a card; otherwise the screen waits on the
        // experiment flow. Many ambiguity and error paths below end here.
        if (this.appConfigService.isCardManagementEnabled()) {
            this.getView().showAddCard();
        } else {
            this.loadCards();
        }

    }

    private void checkCard(final PaymentCard card) {
        // Physical cards go to the Google Pay result handler and Google Pay cards to the digital
        // one; a card that is neither falls back directly.
        if (PaymentCardFilters.isPhysicalCard(card)) {
            this.verifyGooglePayCard(card);
        } else if (PaymentCardFilters.isGooglePayCard(card)) {
            this.verifyDigitalCard(card);
        } else {
            this.showFallback();
        }

    }

    private void verifyGooglePayCard(final PaymentCard card) {
        // Takes card lists from the data source's subject; any stream error falls back rather than
        // showing an error.
        Disposable it = ObservableExtensionsKt.safeAsyncIo((Observable) this.cardsInteractor.getCardsFromSubject(), (Observable) this.getLifecycle()).subscribe(new Consumer<List<PaymentCard>>() {
            @Override
            public void accept(List<PaymentCard> cardList) {
                GooglePayPresenterImpl.this.handleGooglePayCards(card, cardList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                GooglePayPresenterImpl.this.showFallback();
            }
        });
        this.getDisposables().add(it);
    }

    private void handleGooglePayCards(PaymentCard card, List<PaymentCard> cardList) {
        List<PaymentCard> matchingCards = new ArrayList<>();
        // Counts filtered cards sharing the selected card's last four digits, compared with
        // Objects.equals so two null values also match. Zero or one match shows the single panel;
        // for a selected card ending 4242, two filtered cards ending 4242 make the match ambiguous
        // and the fallback runs.
        for (PaymentCard item : PaymentCardFilters.filterCards(cardList)) {
            if (Objects.equals(item.getLast4(), card.getLast4())) {
                matchingCards.add(item);
            }
        }
        if (matchingCards.size() < 2) {
            this.getView().showSingleGooglePayCard();
        } else {
            this.showFallback();
        }

    }

    private void verifyDigitalCard(final PaymentCard card) {
        Disposable it = ObservableExtensionsKt.safeAsyncIo((Observable) this.cardsInteractor.getCardsFromSubject(), (Observable) this.getLifecycle()).subscribe(new Consumer<List<PaymentCard>>() {
            @Override
            public void accept(List<PaymentCard> cardList) {
                GooglePayPresenterImpl.this.handleDigitalCards(card, cardList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                GooglePayPresenterImpl.this.showFallback();
            }
        });
        this.getDisposables().add(it);
    }

    private void handleDigitalCards(PaymentCard card, List<PaymentCard> cardList) {
        List<PaymentCard> matchingCards = new ArrayList<>();
        // Same last-four count as for physical cards, but a count below two shows the single
        // digital-card panel instead.
        for (PaymentCard item : PaymentCardFilters.filterCards(cardList)) {
            if (Objects.equals(item.getLast4(), card.getLast4())) {
                matchingCards.add(item);
            }
        }
        if (matchingCards.size() < 2) {
            this.getView().showSingleDigitalCard();
        } else {
            this.showFallback();
        }

    }

    @Override
    public void checkReadyToPay() {
        this.googlePayService.checkReadyToPay();
    }

    @Override
    public void onAlternativeMethod() {
        this.getView().showAlternativeMethod(this.analyticsStringValue.getAlternativeMethodSource());
    }

    @Override
    public void onGooglePayResult(BodyGooglePay pay) {
        // A null result is reported as a failed link without calling the server.
        if (pay != null) {
            this.linkGooglePay(pay);
        } else {
            this.getView().showLinkFailed();
        }

    }

    private void linkGooglePay(final BodyGooglePay pay) {
        // Posts the token as a new payment source, passing the view to the loading-aware helper as
        // its loading view; a failed request is handed to the view's error display.
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.cardsRequester.addPaymentSource(pay), this.getLifecycle(), (LoadingView) this.getView()).subscribe(new Consumer<PaymentSource>() {
            @Override
            public void accept(PaymentSource paymentSource) {
                GooglePayPresenterImpl.this.matchGooglePayCard(pay, paymentSource);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                GooglePayView view = GooglePayPresenterImpl.this.getView();
                view.showError(error);
            }
        });
        this.getDisposables().add(it);
    }

    private void matchGooglePayCard(BodyGooglePay pay, PaymentSource paymentSource) {
        // takeLast keeps the whole nickname when it has fewer than four characters; a nickname
        // such as 'Visa 4242' yields '4242'.
        String local4 = StringsKt.takeLast(pay.getAdditionalCardData().getNickname(), 4);
        // The first returned card with those digits and the GOOGLE_PAY provider wins; later cards
        // are never examined.
        for (PaymentCard resultCard : paymentSource.getCards()) {
            if (Objects.equals(resultCard.getLast4(), local4) && resultCard.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY) {
                // Uses the user stream's current value; with no user the analytics event is
                // skipped but the fallback still runs.
                User user = this.userInteractor.getUserStream().getValue();
                if (user != null) {
                    AnalyticsTracker tracker = this.analyticsService;
                    String source = this.analyticsStringValue.getAlternativeMethodSource();
                    tracker.trackCardAdded(source, user, resultCard.getType(), resultCard.getDigitalPaymentProvider());
                }

                this.showFallback();
                return;
            }
        }
        // Reached only when no returned card matches; because it is thrown inside the success
        // consumer, RxJava routes it to the error consumer above, so the view shows it as an
        // error.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
