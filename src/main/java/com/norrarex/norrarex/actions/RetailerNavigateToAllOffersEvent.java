/*
 * Immutable event carrying a list of offers and an int retailer id. Equality needs both to match,
 * and the hash mixes them, whereas the ordering events store their retailer id as a long.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;
import java.util.Objects;

public final class RetailerNavigateToAllOffersEvent extends RetailerEventBase {

    private final List<InAppPurchase> offers;
    private final int retailerId;

    public RetailerNavigateToAllOffersEvent(List<InAppPurchase> offers, int retailerId) {
        super(null);
        this.offers = offers;
        this.retailerId = retailerId;
    }

    public final List<InAppPurchase> getOffers() {
        return this.offers;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToAllOffersEvent)) {
            return false;
        }
        RetailerNavigateToAllOffersEvent other = (RetailerNavigateToAllOffersEvent) o;
        // The offers are compared with List.equals, which is order-sensitive, and the id is
        // compared with ==.
        return Objects.equals(this.offers, other.offers) && this.retailerId == other.retailerId;
    }

    @Override
    public int hashCode() {
        // The int id is added without folding. For example, null offers with id 42 give 0*31+42 =
        // 42, and offers hashing to 2 with id 42 give 2*31+42 = 104.
        return Objects.hashCode(this.offers) * 31 + this.retailerId;
    }

    @Override
    public String toString() {
        return "RetailerNavigateToAllOffersEvent(offers=" + this.offers + ", retailerId=" + this.retailerId + ")";
    }
}

/**
 * navigate to all offers ui event
 */
