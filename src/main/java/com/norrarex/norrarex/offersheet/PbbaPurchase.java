/*
 * Purchase state that holds only an offer, with value-based equals, hashCode and toString.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.jvm.internal.Intrinsics;

public final class PbbaPurchase extends PurchaseState {
    private final InAppPurchase offer;

    public final InAppPurchase getOffer() {
        return this.offer;
    }

    public PbbaPurchase(InAppPurchase offer) {
        super(null);
        this.offer = offer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof PbbaPurchase)) {
                return false;
            }
            PbbaPurchase other = (PbbaPurchase) o;
            if (!Intrinsics.areEqual(offer, other.offer)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        InAppPurchase inAppPurchase = offer;
        // The hash is the offer's own hash, or 0 for a null offer, which keeps it consistent with
        // equals.
        return inAppPurchase != null ? inAppPurchase.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PbbaPurchase(offer=" + offer + ")";
    }
}
