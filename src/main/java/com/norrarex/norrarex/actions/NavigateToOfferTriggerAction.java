/*
 * RewardsActionBase value wrapping a single InAppPurchase offer; equality and hash delegate to
 * that purchase's own equals and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOfferTriggerAction extends RewardsActionBase {
    private final InAppPurchase offer;

    public NavigateToOfferTriggerAction(InAppPurchase offer) {
        super(null);
        // Throws at once when offer is null, so getOffer never returns null.
        Intrinsics.checkParameterIsNotNull(offer, "offer");
        this.offer = offer;
    }

    public final InAppPurchase getOffer() {
        return this.offer;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToOfferTriggerAction)) {
                NavigateToOfferTriggerAction localNavigateToOfferTriggerAction = (NavigateToOfferTriggerAction) other;
                // Without an equals override on InAppPurchase, this reduces to identity of the
                // purchase object, so the same offer rebuilt elsewhere may not match.
                return Intrinsics.areEqual(this.offer, localNavigateToOfferTriggerAction.offer);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        InAppPurchase localInAppPurchase = this.offer;
        if (localInAppPurchase != null) {
            return localInAppPurchase.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavigateToOfferTriggerAction(offer=" + this.offer + ")";
    }
}
