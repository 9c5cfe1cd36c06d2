/*
 * Content state for a successful offers load, holding the InAppPurchase list to display.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentOffersSuccessState extends RetailerContentState {

    private final List<InAppPurchase> inAppPurchase;

    public final List<InAppPurchase> getInAppPurchase() {
        return this.inAppPurchase;
    }

    /**
     * Takes List<InAppPurchase> exactly, unlike the wildcard-typed banner state, so no cast is
     * needed; after the null check the reference is stored uncopied.
     */
    public RetailerContentOffersSuccessState(List<InAppPurchase> inAppPurchase) {
        super(null);
        Intrinsics.checkParameterIsNotNull(inAppPurchase, "inAppPurchase");
        this.inAppPurchase = inAppPurchase;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentOffersSuccessState) {
                RetailerContentOffersSuccessState that = (RetailerContentOffersSuccessState)other;
                // Equal when both lists hold equal purchases in the same order, so an empty list
                // equals any other empty list.
                if (Intrinsics.areEqual(this.inAppPurchase, that.inAppPurchase)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List inAppPurchase = this.inAppPurchase;
        return inAppPurchase != null ? inAppPurchase.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentOffersSuccessState(inAppPurchase=" + this.inAppPurchase + ")";
    }
}
