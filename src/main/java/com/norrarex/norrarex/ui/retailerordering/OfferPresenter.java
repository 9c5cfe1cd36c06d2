/*
 * Presenter contract for an offer tile: bind takes the offer plus two spacing flags, and the
 * default reset helper does nothing.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.viewholder.Bindable;

public interface OfferPresenter extends Bindable {
    void bind(InAppPurchase inAppPurchase, boolean topSpacing, boolean bottomSpacing);

    public final static class OfferPresenterDefaultImpls {
        public static void reset(OfferPresenter offerPresenter) {
        }
    }
}
