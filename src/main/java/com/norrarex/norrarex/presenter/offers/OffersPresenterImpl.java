/*
 * Holds the offers list and tickets flag supplied by setOffers, then uses them in two ways:
 * loadOffers pushes the current list to the view, and trackOffersView reports a screen view whose
 * name depends on the flag. Both read the same two fields, so setOffers must run first for either
 * to see real data.
 */
package com.norrarex.norrarex.presenter.offers;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class OffersPresenterImpl extends BasePresenter implements OffersContracts.OffersPresenter {
    /**
     * Starts empty, so loadOffers passes an empty list and trackOffersView skips tracking until
     * setOffers supplies offers.
     */
    private List<InAppPurchase> offers = CollectionsKt.emptyList();
    private boolean showTickets;
    private final OffersContracts.OffersView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final ScreenAwareTracker mixPanelServiceInterface;

    @Inject
    public OffersPresenterImpl(OffersContracts.OffersView view,
                               Observable<Lifecycle.Event> lifecycle,
                               ScreenAwareTracker mixPanelServiceInterface) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.mixPanelServiceInterface = mixPanelServiceInterface;
    }

    public OffersContracts.OffersView getView() {
        return this.view;
    }

    @Override
    public void setOffers(List<InAppPurchase> offers, boolean showTickets) {
        // A null list keeps the previous one, but the flag is still updated.
        if (offers != null) {
            this.offers = offers;
        }
        this.showTickets = showTickets;
    }

    @Override
    public void loadOffers() {
        getView().showOffers(offers);
    }

    @Override
    public void trackOffersView() {
        if (!offers.isEmpty()) {
            // Only the first offer's retailer id is sent; for example, showTickets true gives the
            // screen name "Tickets for you".
            mixPanelServiceInterface.trackScreenView(showTickets ? "Tickets for you" : "Offers for you", Long.valueOf(offers.get(0).getRetailerId()));
        }
    }
}
