/*
 * Pushes one InAppPurchase into an OfferView on each bind. The order is width first, then image,
 * title, price summary and click target, then the label state, and finally at most one spacing
 * call.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.jvm.internal.Intrinsics;

public final class OfferPresenterImpl implements OfferPresenter {
    private final OfferContract.OfferView view;

    public OfferPresenterImpl(OfferContract.OfferView view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void reset() {
        OfferPresenter.OfferPresenterDefaultImpls.reset(this);
    }

    @Override
    public void bind(InAppPurchase offer, boolean topSpacing, boolean bottomSpacing) {
        Intrinsics.checkParameterIsNotNull(offer, "offer");
        this.view.resize();

        this.view.setImage(offer.getSecondaryAssetUrl());
        this.view.setTitle(offer.getName());
        this.view.setPriceSummary(offer.getOriginalPrice(), offer.getPrice(), offer.getPointsToEarn(), offer.getCurrency());
        this.view.showOffer(offer);
      // Exactly one of the two label calls runs, chosen by getPbbaExclusive.
      if(offer.getPbbaExclusive()) {
            this.view.hideLabel();
        }
        else {
            this.view.showLabel();
        }

        // Top spacing takes precedence: with both flags true only applyTopSpacing runs, and with
        // both false the method returns without any spacing call.
        if(topSpacing) {
            this.view.applyTopSpacing();
        }
        else {
            if(!bottomSpacing) {
                return;
            }

            this.view.applyBottomSpacing();
        }
    }
}
