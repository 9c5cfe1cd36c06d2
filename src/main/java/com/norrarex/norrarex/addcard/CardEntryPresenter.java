/*
 * Sends entered card details to the payment source API, fetches a refreshed user, and picks out
 * the new card by the last four digits of the number typed. It then records analytics, stores the
 * card id and tells the view whether details are still required. Every subscription goes through
 * safeAsyncIoLoading with the screen lifecycle and the view as loading indicator. Each resulting
 * Disposable is added to the base presenter's list. Country selection toggles the UK-only fields,
 * and app config decides whether security options and the Amex icon are hidden. selectedCard is
 * written by a successful add and read by loadUserDetails.
 */
package com.norrarex.norrarex.addcard;

import com.hbb20.CCPCountry;
import com.norrarex.lib.io.model.yoyo.CardLinking3DS;
import com.norrarex.lib.io.model.yoyo.Checkout3DS;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.CountryCodeUtils;
import com.norrarex.norrarex.utils.TextStyleUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CardEntryPresenter extends BasePresenter implements CardEntryContract.Presenter {
    private final AnalyticsTracker analyticsService;
    private final AppConfigService appConfigService;
    private final UserProfileRepository userInteractor;
    private final CardEntryContract.View view;
    private final PaymentSourceApi cardsRequester;
    private final KeyValueStore preferenceService;
    private final Observable<Lifecycle.Event> lifecycle;
    private final LocationStatus connectivity;
    /**
     * Set only by selectCardByLast4 after a successful add. It is null until then, and
     * loadUserDetails passes that null to showCard if no add has completed.
     */
    private PaymentCard selectedCard;

    /**
     * Forwards every argument unchanged to addCard.
     */
    @Override
    public Object submitCardDetails(String paymentVault, String cardNumber, String expiryDate, String cvv, String billingPostCode, String billingCountryCode, String cardholderName) {
        addCard(paymentVault, cardNumber, expiryDate, cvv, billingPostCode, billingCountryCode, cardholderName);
        return Unit.INSTANCE;
    }

    public CardEntryContract.View getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Each dependency is null-checked through the Kotlin intrinsics, so a missing binding fails
     * here with an exception naming the parameter.
     */
    @Inject
    public CardEntryPresenter(CardEntryContract.View view, Observable<Lifecycle.Event> lifecycle, LocationStatus connectivity, PaymentSourceApi cardsRequester, UserProfileRepository userInteractor, KeyValueStore preferenceService, AnalyticsTracker analyticsServiceInterface, AppConfigService appConfigService) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        Intrinsics.checkParameterIsNotNull(cardsRequester, "cardsRequester");
        Intrinsics.checkParameterIsNotNull(userInteractor, "userInteractor");
        Intrinsics.checkParameterIsNotNull(preferenceService, "preferenceService");
        Intrinsics.checkParameterIsNotNull(analyticsServiceInterface, "analyticsServiceInterface");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.cardsRequester = cardsRequester;
        this.userInteractor = userInteractor;
        this.preferenceService = preferenceService;
        this.analyticsService = analyticsServiceInterface;
        this.appConfigService = appConfigService;
    }

    @Override
    public void loadUserDetails() {
        Observable<User> lfObservable = this.userInteractor.getRefreshedUser();
        Observable<Lifecycle.Event> lifecycle;
        LoadingView loadingView;
        lifecycle = getLifecycle();
        loadingView = (LoadingView) getView();
        // A confirmed user is shown selectedCard; an unconfirmed one is asked to confirm details.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(lfObservable, lifecycle, loadingView).subscribe(new Consumer<User>() {
            public final void onUserLoaded(User user) {
                if (user.getDetailsConfirmed()) {
                    getView().showCard(selectedCard);
                } else {
                    getView().showDetailsNotConfirmed();
                }
            }

            @Override
            public void accept(User user) {
                onUserLoaded(user);
            }
        });

        // Kept in the base presenter's list so the subscription can be disposed with the presenter
        // rather than outliving the screen.
        List<Disposable> list = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        list.add(disposable);
    }

    /**
     * Does nothing but show the connectivity error when offline. cardholderName is the only
     * argument not null-checked. Spaces are stripped from the card number both for the request and
     * for matching. For example, "4111 1111 1111 1234" is sent as "4111111111111234" and matched
     * by "1234".
     */
    public void addCard(final String source, final String cardNumber, String expiry, String cvv, String postCode, String country, String cardholderName) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        Intrinsics.checkParameterIsNotNull(expiry, "expiry");
        Intrinsics.checkParameterIsNotNull(cvv, "cvv");
        Intrinsics.checkParameterIsNotNull(postCode, "postCode");
        Intrinsics.checkParameterIsNotNull(country, "country");
        if (this.connectivity.isConnected()) {
            // The add request is chained into a refreshed-user fetch, so the success consumer gets
            // the user and payment source together as a Pair. A failure in either step goes to the
            // error consumer instead.
            Observable<Pair<User, PaymentSource>> paymentSourceObservable = this.cardsRequester.createPaymentSource(TextStyleUtils.removeSpaces(cardNumber), expiry, cvv, postCode, country, cardholderName)
                    .flatMap(new Function<PaymentSource, Observable<Pair<User, PaymentSource>>>() {
                @Override
                public Observable<Pair<User, PaymentSource>> apply(PaymentSource paymentSource) {
                    return fetchPaymentWithUser(paymentSource);
                }

                private final Observable<Pair<User, PaymentSource>> fetchPaymentWithUser(final PaymentSource paymentDetails) {
                    Intrinsics.checkParameterIsNotNull(paymentDetails, "paymentDetails");
                    return userInteractor.getRefreshedUser().map(new Function<User, Pair<User, PaymentSource>>() {
                        @Override
                        public Pair<User, PaymentSource> apply(User user) {
                            return pairWithPaymentSource(user);
                        }

                        private final Pair<User, PaymentSource> pairWithPaymentSource(User it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            return TuplesKt.to(it, paymentDetails);
                        }
                    });
                }
            });

            Intrinsics.checkExpressionValueIsNotNull(paymentSourceObservable, "cardsRequester.addPaymen… it to paymentDetails } }");

            Observable<Lifecycle.Event> lifecycle;
            LoadingView loadingView;
            lifecycle = getLifecycle();
            loadingView = (LoadingView) getView();
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(paymentSourceObservable, lifecycle, loadingView).subscribe(new Consumer<Pair<User, PaymentSource>>() {
                        public final void onCardAdded(Pair<User, PaymentSource> pair) {
                            User user = pair.component1();
                            PaymentSource paymentDetails = pair.component2();
                            Intrinsics.checkExpressionValueIsNotNull(user, "user");
                            Intrinsics.checkExpressionValueIsNotNull(paymentDetails, "paymentDetails");
                            // takeLast(4) returns the whole string when the stripped number has
                            // fewer than four characters.
                            selectCardByLast4(source, user, paymentDetails, kotlin.text.StringsKt.takeLast(TextStyleUtils.removeSpaces(cardNumber), 4));
                        }

                        @Override
                        public void accept(Pair<User, PaymentSource> pair) {
                            onCardAdded(pair);
                        }
                    }
                    , new Consumer<Throwable>() {
                        // Receives failures from the request chain. Under RxJava's lambda
                        // subscriber, it also receives exceptions thrown by the success consumer,
                        // such as a failed last-four match.
                        public final void onError(Throwable it) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            handleError(it);
                        }

                        @Override
                        public void accept(Throwable throwable) {
                            onError(throwable);
                        }
                    });

            List<Disposable> list = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
            list.add(disposable);
        } else {
            // Offline path: no request is sent and the view shows the connectivity error.
            getView().showConnectivityError();
        }
    }

    @Override
    public void onCountrySelected(CCPCountry currentCountry) {
        Intrinsics.checkParameterIsNotNull(currentCountry, "currentCountry");
        CardEntryContract.View currentView = getView();
        String name = currentCountry.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "currentCountry.name");
        currentView.setCountryName(name);
        getView().showCountryFlag(currentCountry.getFlagID());
        String nameCode = currentCountry.getNameCode();
        Intrinsics.checkExpressionValueIsNotNull(nameCode, "currentCountry.nameCode");
        if (!CountryCodeUtils.isNonUkCountry(nameCode)) {
            getView().showUkCardFields();
        } else {
            getView().hideUkCardFields();
        }
    }

    /**
     * Takes the first card whose last4 equals the entered digits; duplicates beyond the first are
     * ignored. With no match it throws NoSuchElementException, so no tracking, storing or view
     * update happens for that add.
     */
    private final void selectCardByLast4(String source, User user, PaymentSource paymentDetails, String last4) {
        Object candidate;
        Iterator iterator = paymentDetails.getCards().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            if (Intrinsics.areEqual(((PaymentCard) candidate).getLast4(), last4)) {
                break;
            }
        }

        PaymentCard paymentCard = (PaymentCard) candidate;
        if (paymentCard == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // selectedCard is set before the side effects so that a later loadUserDetails sees the new
        // card.
        selectedCard = paymentCard;
        trackCardAdded(source, user, paymentDetails);
        storeFavoritedCard(paymentDetails);
        handleUserDetails(user);
    }

    /**
     * Follows AbTestKt.isPhoneVerificationNotVerified as written: true shows the card-added state,
     * false asks for more details.
     */
    private final void handleUserDetails(User user) {
        if (AbTestKt.isPhoneVerificationNotVerified(user)) {
            getView().showCardAdded();
        } else {
            getView().showDetailsRequired();
        }
    }

    /**
     * A card-linking 3-D Secure error is never shown as a message. The view opens the redirect URL
     * when errorData, its Checkout3DS and the URL are all non-null; otherwise the method returns
     * silently.
     */
    private final void handleError(Throwable it) {
        if (ErrorUtils.isCardLinking3DSError(it)) {
            CardLinking3DS errorData = ErrorUtils.getCardLinking3DS(it);

            if (errorData != null) {
                Checkout3DS checkout3DS = errorData.getCheckout3DS();

                if (checkout3DS != null) {
                    String threeDsRedirectionUrl = checkout3DS.getThreeDsRedirectionUrl();

                    if (threeDsRedirectionUrl != null) {
                        getView().openThreeDsRedirect(threeDsRedirectionUrl);

                        return;
                    }

                }
            }
            return;
        }
        CardEntryContract.View currentView2 = getView();
        CharSequence message = it.getMessage();
        // The nested ternary maps a null or empty message to "" and passes any other message
        // through. For example, null gives flag 1, and 1 == 0 is false, so "" is shown.
        currentView2.showError((message == null || message.length() == 0 ? 1 : 0) == 0 ? String.valueOf(it.getMessage()) : "");
    }

    /**
     * Reports the type and wallet provider of the first card in the source, which may differ from
     * the card matched by last4. first() does not fail here because selectCardByLast4 has already
     * found an element.
     */
    private final void trackCardAdded(String source, User user, PaymentSource paymentDetails) {
        AnalyticsTracker analyticsService = this.analyticsService;
        PaymentCard cards = kotlin.collections.CollectionsKt.first(paymentDetails.getCards());
        PaymentCard cards2 = kotlin.collections.CollectionsKt.first(paymentDetails.getCards());
        analyticsService.trackCardAdded(source, user, cards.getType(), cards2.getDigitalPaymentProvider());
    }

    /**
     * Written under "card_favorited_id" only when the source has a card id. A null id leaves any
     * earlier stored value in place.
     */
    private final void storeFavoritedCard(PaymentSource paymentSource) {
        String favoritedCardId = paymentSource.getCardId();
        if (favoritedCardId != null) {
            this.preferenceService.putString("card_favorited_id", favoritedCardId);
        }
    }

    /**
     * The four tracking methods reject null and forward the string unchanged to the analytics
     * tracker.
     */
    public void trackScreen(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.analyticsService.trackScreen(message);
    }

    public void trackEvent(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.analyticsService.trackEvent(message);
    }

    public void trackFailure(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.analyticsService.trackFailure(message);
    }

    public void trackInfo(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.analyticsService.trackInfo(message);
    }

    public void checkDigitalWallet() {
        // One of the two view calls is always made, so the security options reflect the current
        // config.
        if (this.appConfigService.isDigitalWalletAvailable()) {
            getView().hideSecurityOptions();
        } else {
            getView().setUpSecurityOptions();
        }
    }

    /**
     * Only ever hides the icon. A false flag leaves the view as it is, so nothing here shows the
     * icon again.
     */
    public void checkFeatureEnabled() {
        if (this.appConfigService.isFeatureAllowed()) {
            getView().hideAmexIcon();
        }
    }
}
