/*
 * Loads the user's payment source once, keeps the stored favourite card id in step with the
 * filtered cards, and pushes those cards and a loading state to the wallet view. loadCards
 * subscribes through safeAsyncIo with the lifecycle stream, takes the first PaymentSource and
 * hands it to updateCards. Errors go to ErrorIgnorer, whose handler has an empty body.
 * refreshCards does not touch that stream and opens the card link flow only when a connection is
 * reported. The one piece of state shared outside the presenter is the "card_favorited_id" entry
 * in the key-value store.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CardSelectionPresenter extends BasePresenter implements WalletFragmentContract.WalletFragmentPresenter {

    private final WalletFragmentContract.WalletFragmentView view;

    /**
     * Passed with the payment source stream to safeAsyncIo in loadCards and exposed through
     * getLifecycleSubject.
     */
    private final Observable<Lifecycle.Event> lifecycle;
    private final Navigator mainNavigator;
    private final PaymentCardsDataSource cardInteractor;
    private final LocationStatus connectivityService;
    private final KeyValueStore preferenceService;
    private final ExperimentService experimentService;
    private final AnalyticsStrings2 analyticsStringValue;
    private final AppConfigService2 appConfigService;

    public WalletFragmentContract.WalletFragmentView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycleSubject() {
        return this.lifecycle;
    }

    /**
     * Every dependency is constructor-injected. The checks below throw at construction when any of
     * the nine arguments is null, rather than failing later in loadCards or refreshCards.
     */
    @Inject
    public CardSelectionPresenter(WalletFragmentContract.WalletFragmentView view, Observable<Lifecycle.Event> lifecycle, Navigator mainNavigator, PaymentCardsDataSource cardInteractor, LocationStatus connectivityService, KeyValueStore preferenceService, ExperimentService experimentService, AnalyticsStrings2 analyticsStringValue, AppConfigService2 appConfigService) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(mainNavigator, "mainNavigator");
        Intrinsics.checkParameterIsNotNull(cardInteractor, "cardInteractor");
        Intrinsics.checkParameterIsNotNull(connectivityService, "connectivityService");
        Intrinsics.checkParameterIsNotNull(preferenceService, "preferenceService");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(analyticsStringValue, "analyticsStringValue");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;
        this.cardInteractor = cardInteractor;
        this.connectivityService = connectivityService;
        this.preferenceService = preferenceService;
        this.experimentService = experimentService;
        this.analyticsStringValue = analyticsStringValue;
        this.appConfigService = appConfigService;
    }

    @Override
    public void loadCards() {
        // take(1) limits handling to the first PaymentSource, and the subscription ends after that
        // one value. A failure before it reaches ErrorIgnorer, so the view then gets neither cards
        // nor a loading change.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.cardInteractor.getPaymentSource(), this.getLifecycleSubject()).take(1L).subscribe(
                (Consumer)(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        // Bridges the raw Consumer signature to the typed overload. An emission
                        // that is not a PaymentSource fails here with a ClassCastException.
                        this.accept((PaymentSource) value);
                    }

                    public final void accept(PaymentSource source) {
                        Intrinsics.checkExpressionValueIsNotNull(source, "it");
                        updateCards(source);
                    }
                }),
                (Consumer) ErrorIgnorer.instance);

        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        // Keeping the disposable in the presenter's disposables lets the subscription be disposed
        // along with the presenter's other work.
        getDisposables().add(disposable);
    }

    @Override
    public void refreshCards() {
        // When offline the call does nothing: there is no navigation and no message to the view.
        if (this.connectivityService.isConnected()) {
            // Opens the regular card link flow, tagged with the payment-card-source-drawer
            // analytics value.
            Navigator.NavigatorDefaultImpls.navigateToRegularCardLinkFlow(this.mainNavigator, this.analyticsStringValue.getPaymentCardSourceDrawer(), false, 2, (Object)null);
        }

    }

    /**
     * Runs for the single PaymentSource from loadCards in three steps: it reconciles the favourite
     * id, then sets the loading indicator, then shows the cards.
     */
    private void updateCards(PaymentSource source) {
        // Intrinsics.areEqual compares null-safely, so a missing stored value never matches a card
        // id unless that id is also null.
        String cardFavoritedId = preferenceService.getString("card_favorited_id");
        final List filteredCards = PaymentCardFilters.filterCards(source.getCards());

        boolean containsFavoritedCard = false;
        // Stops at the first card whose id equals the stored one. Example: stored "b" with
        // filtered cards a, b keeps "b". Stored "c" finds no match, so "a" is written. Stored ""
        // writes "a" even if it matched.
        for (PaymentCard card : (Iterable<? extends PaymentCard>) filteredCards) {
          if (Intrinsics.areEqual(card.getId(), cardFavoritedId)) {
            containsFavoritedCard = true;
            break;
          }
        }

        // Without a stored favourite (an empty id counts as none) the first card becomes the favourite
        if (!(containsFavoritedCard && !Intrinsics.areEqual(cardFavoritedId, "")) && !filteredCards.isEmpty()) {
            // The id comes from the first card of the filtered list. An empty filtered list
            // leaves the stored id unchanged.
            this.preferenceService.putString("card_favorited_id", ((PaymentCard) filteredCards.get(0)).getId());
        }

        // Compares the unfiltered card count with the source's maximum. Example: 2 cards with a
        // maximum of 5 hides the loading indicator, while 5 of 5 shows it.
        if (source.getCards().size() < source.getMaxCardsNumber()) {
            this.getView().hideLoading();
        } else {
            this.getView().showLoading();
        }

        // Filters source.getCards() again instead of reusing filteredCards. The list shown can be
        // shorter than the count used just above.
        this.getView().showPaymentCards(PaymentCardFilters.filterCards(source.getCards()));
    }

}
