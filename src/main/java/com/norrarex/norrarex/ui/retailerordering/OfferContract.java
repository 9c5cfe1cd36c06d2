/*
 * Declares the view side of an in-app purchase offer tile, which OfferPresenterImpl drives.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

public interface OfferContract {

    interface OfferView {
        void showLabel();

        void hideLabel();

        void resize();

        void setImage(String imageUrl);

        void setTitle(String title);
        /**
         * A null originalPrice means OfferViewHolder shows no saving amount.
         */
        void setPriceSummary(Double originalPrice, double finalPrice, int pointsToEarn, String currency);

        void showOffer(InAppPurchase inAppPurchase);

        void applyTopSpacing();

        void applyBottomSpacing();
    }
}
