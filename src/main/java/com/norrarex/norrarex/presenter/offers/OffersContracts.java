/*
 * Declares the offers screen's MVP pair: the presenter receives a list of in-app purchases plus a
 * tickets flag, hands the list to the view and reports a screen view.
 */
package com.norrarex.norrarex.presenter.offers;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

public interface OffersContracts {

    interface OffersView extends Lifecycle {
        void showOffers(List<InAppPurchase> offers);
    }

    interface OffersPresenter extends MvpPresenter<OffersView> {
        void setOffers(List<InAppPurchase> offers, boolean showTickets);

        void loadOffers();

        void trackOffersView();
    }
}
