/*
 * Immutable event holding one offer, which alone drives equality, hashing and text.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Objects;

public final class RetailerNavigateToOfferEvent extends RetailerEventBase {
    private final InAppPurchase offer;

    public RetailerNavigateToOfferEvent(InAppPurchase offer) {
        super(null);
        this.offer = offer;
    }

    public final InAppPurchase getOffer() {
        return this.offer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToOfferEvent)) {
            return false;
        }
        RetailerNavigateToOfferEvent other = (RetailerNavigateToOfferEvent) o;
        // Two events match when the offers are equal by InAppPurchase.equals, or when both are
        // null.
        return Objects.equals(this.offer, other.offer);
    }

    @Override
    public int hashCode() {
        // Returns the offer's hash, or 0 when it is null, keeping the hash consistent with equals.
        return Objects.hashCode(this.offer);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToOfferEvent(offer=" + this.offer + ")";
    }
}

/**
 * navigate to offer details ui event
 */
