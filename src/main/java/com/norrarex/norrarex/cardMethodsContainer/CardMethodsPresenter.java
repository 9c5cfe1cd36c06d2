/*
 * Presenter for the card-methods screen: it reads the user and payment source, then picks a
 * phone-not-verified state, a no-cards state or a card list, and pushes the result into the view.
 * loadCards and linkCard read from PaymentCardsDataSource, while linkGooglePay posts to
 * PaymentSourceApi and then finds the new card and reports it to analytics. Every subscription
 * goes through the safeAsyncIo helpers together with the lifecycle stream and is stored in the
 * base presenter's disposables. The no-cards and not-verified states share resetCardControls, and
 * the card-list path applies the source's card limit only when a source is given.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.PhoneVerficationExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardMethodsPresenter extends BasePresenter implements CardContainerContract.CardContainerPresenter {

    private final CardStrings resourcesProvider;
    private final AppConfigService appConfigService;
    private final AnalyticsStrings2 analyticsStringValue;
    private final AnalyticsTracker analyticsService;
    private final CardContainerContract.CardMethodsView view;
    private final ExperimentService experimentService;
    /**
     * Source of the user, the payment source and cards by id; loadCards and linkCard read from it.
     */
    private final PaymentCardsDataSource interactor;
    /**
     * Used only by linkGooglePay, to add a Google Pay source.
     */
    private final PaymentSourceApi cardsRequester;
    /**
     * Read once in matchGooglePayCard for the current user attached to the card-added event.
     */
    private final UserProfileRepository userInteractor;
    /**
     * Lifecycle events handed to the safeAsyncIo helpers with each subscription.
     */
    private final Observable<Event> lifecycle;

    @Inject
    public CardMethodsPresenter(CardContainerContract.CardMethodsView view, Observable<Event> lifecycle, PaymentCardsDataSource interactor,
                                AppConfigService appConfigService, CardStrings resourcesProvider, ExperimentService experimentService,
                                AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue,
                                PaymentSourceApi cardsRequester, UserProfileRepository userInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.appConfigService = appConfigService;
        this.resourcesProvider = resourcesProvider;
        this.experimentService = experimentService;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
        this.cardsRequester = cardsRequester;
        this.userInteractor = userInteractor;
    }

    public CardContainerContract.CardMethodsView getView() {
        return view;
    }

    public Observable<Event> getLifecycle() {
        return lifecycle;
    }

    @Override
    public void loadCards() {
        // take(1) on both streams makes the zip emit at most one pair and then complete, so later
        // user or source updates do not redraw the screen; if either stream completes without a
        // value, nothing is shown.
        Observable<User> userObservable = interactor.getUser().take(1);
        Observable<PaymentSource> sourceObservable = interactor.getPaymentSource().take(1);
        Observable<Pair<User, PaymentSource>> zipped = userObservable.zipWith(sourceObservable, new UserSourceZipper());
        // Errors from either stream go to the view's showError.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(zipped, getLifecycle())
                .subscribe(pair -> showCardsForUser(pair.getFirst(), pair.getSecond()), error -> getView().showError(error));
        getDisposables().add(disposable);
    }

    private void showCardsForUser(User user, PaymentSource paymentSource) {
        // Phone verification is checked first, so an unverified user sees the verification state
        // even when cards exist.
        if (PhoneVerficationExtKt.isPhoneNotVerified(user)) {
            showPhoneNotVerifiedState();
        } else {
            // Cards are filtered before the emptiness check, so a source whose cards are all
            // removed by PaymentCardFilters counts as having none.
            List<PaymentCard> cards = PaymentCardFilters.filterCards(paymentSource.getCards());
            if (!cards.isEmpty()) {
                showCardList(cards, paymentSource);
            } else {
                showNoCardsState();
            }
        }
    }

    /**
     * Sets the verification texts first, then applies the control reset it shares with the
     * no-cards state.
     */
    private void showPhoneNotVerifiedState() {
        setupPhoneNotVerifiedView();
        resetCardControls();
    }

    private void showNoCardsState() {
        setupNoCardsView();
        resetCardControls();
    }

    /**
     * loadCards passes a source and showCards passes null; only a non-null source applies the card
     * limit, so after linkCard the limit controls keep their earlier state.
     */
    private void showCardList(List<PaymentCard> cardList, PaymentSource source) {
        getView().showNoCards();
        getView().showCards(cardList);
        if (source != null) {
            updateCardLimit(source, cardList);
        }
    }

    /**
     * Fills the view's message, error, icon and toast slots with the verification strings, then
     * sets the verify-phone action.
     */
    private void setupPhoneNotVerifiedView() {
        getView().showLinkMessage(resourcesProvider.getVerificationRequiredMessage());
        getView().showError(resourcesProvider.getVerificationRequiredTitle());
        getView().showLinkIcon(resourcesProvider.getVerifyIcon());
        getView().showToast(resourcesProvider.getVerifyButtonLabel());
        getView().setVerifyPhoneAction();
    }

    /**
     * Uses the same four slots as setupPhoneNotVerifiedView with the no-cards strings, and ends
     * with showVerifyPhone instead of setVerifyPhoneAction.
     */
    private void setupNoCardsView() {
        getView().showLinkMessage(resourcesProvider.getNoCardsMessage());
        getView().showError(resourcesProvider.getNoCardsTitle());
        getView().showLinkIcon(resourcesProvider.getLinkedIcon());
        getView().showToast(resourcesProvider.getLinkCardLabel());
        getView().showVerifyPhone();
    }

    private void resetCardControls() {
        getView().showEmptyState();
        getView().hideLoading();
        getView().showLinkCardFlow();
    }

    private void updateCardLimit(PaymentSource source, List<PaymentCard> cardList) {
        // Example: a limit of 5 with 3 cards gives 5 > 3, so progress is hidden; with 5 cards the
        // check fails and the view gets the link-card flow plus showIcon(5).
        boolean maxNotReached = source.getMaxCardsNumber() > cardList.size();
        if (maxNotReached) {
            getView().hideProgress();
        } else {
            getView().showLinkCardFlow();
            getView().showIcon(source.getMaxCardsNumber());
        }
    }

    @Override
    public void linkCard(PaymentCard card) {
        // Looks up cards by the chosen card's id while showing loading; the view must also be a
        // LoadingView, or the cast throws ClassCastException.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(interactor.getPaymentCardsById(card.getId()),
                getLifecycle(), (LoadingView) getView())
                .subscribe(cards -> {
                    // Analytics runs only after the lookup succeeds; failures go to
                    // SilentCardErrorConsumer and leave the screen unchanged.
                    trackCardAnalytics(card);
                    showCards(cards);
                }, SilentCardErrorConsumer.INSTANCE);
        getDisposables().add(disposable);
    }

    private void trackCardAnalytics(PaymentCard selectedCard) {
        // Sends the wallet source string and the selected card's digital payment provider to the
        // tracker's fundingSourceRemoved default, with null for the first and last arguments.
        AnalyticsTracker.AnalyticsTrackerDefaults.fundingSourceRemoved(analyticsService, null,
                analyticsStringValue.getPaymentCardSourceWallet(),
                selectedCard.getDigitalPaymentProvider(), 1, null);
    }

    private void showCards(List<PaymentCard> cards) {
        // An empty filtered list leaves the view as it was, unlike loadCards, which shows the
        // no-cards state.
        List<PaymentCard> filteredCards = PaymentCardFilters.filterCards(cards);
        if (!filteredCards.isEmpty()) {
            showCardList(filteredCards, null);
        }
    }

    @Override
    public void setGooglePayAvailable(boolean googlePayAvailable) {
        // All three must hold: the device support passed in, the app config flag and the
        // experiment flag; if any is false, the screen navigates back.
        if (googlePayAvailable && appConfigService.isGooglePayEnabled() && experimentService.isGooglePayExperimentEnabled()) {
            getView().hideEmptyState();
        } else {
            getView().navigateBack();
        }
    }

    @Override
    public void linkGooglePay(BodyGooglePay googlePay) {
        // As in loadCards, errors here reach the view.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(cardsRequester.addPaymentSource(googlePay),
                getLifecycle(), (LoadingView) getView())
                .subscribe(source -> matchGooglePayCard(googlePay, source),
                        error -> getView().showError(error));
        getDisposables().add(disposable);
    }

    // Finds the added Google Pay card by the last four characters of its nickname.
    private void matchGooglePayCard(BodyGooglePay googlePay, PaymentSource source) {
        // takeLast keeps at most four characters: the nickname "Visa 1234" gives "1234", and a
        // nickname shorter than four is kept whole.
        String last4 = StringsKt.takeLast(googlePay.getAdditionalCardData().getNickname(), 4);
        PaymentCard paymentCard = null;
        for (PaymentCard c : source.getCards()) {
            // Intrinsics.areEqual is a null-safe equals; both last4 and the GOOGLE_PAY provider
            // must match, and the first match wins.
            if (Intrinsics.areEqual(c.getLast4(), last4) && c.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY) {
                paymentCard = c;
                break;
            }
        }
        if (paymentCard == null) {
            // With no match the method stops here, so neither the analytics call nor
            // showCardDetails runs.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Reads the stream's current user once; when it is null, the card-added event is skipped
        // but the card details are still shown.
        User user = userInteractor.getUserStream().getValue();
        if (user != null) {
            analyticsService.trackCardAdded(analyticsStringValue.getPaymentCardSourcePaymentMethods(), user,
                    paymentCard.getType(), paymentCard.getDigitalPaymentProvider());
        }

        getView().showCardDetails(paymentCard);
    }
}
