/*
 * RewardsActionBase value pairing a list of InAppPurchase offers with a retailer id. The list must
 * be non-null, and equality and hash cover both fields.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToAllOfferTriggerAction extends RewardsActionBase {
    private final List<InAppPurchase> offers;
    private final int retailerId;

    public NavigateToAllOfferTriggerAction(List<InAppPurchase> offers, int retailerId) {
        super(null);
        // Throws at once when offers is null. The list is stored as given, so later changes to it
        // show through getOffers, equals and hashCode.
        Intrinsics.checkParameterIsNotNull(offers, "offers");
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
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToAllOfferTriggerAction)) {
                NavigateToAllOfferTriggerAction localNavigateToAllOfferTriggerAction = (NavigateToAllOfferTriggerAction) other;
                // The lists are compared element by element through List.equals, and then the ids
                // must match.
                return (Intrinsics.areEqual(this.offers, localNavigateToAllOfferTriggerAction.offers)) && (this.retailerId == localNavigateToAllOfferTriggerAction.retailerId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<InAppPurchase> localList = this.offers;
        int i = 0;
        if (localList != null) {
            i = localList.hashCode();
        }
        // Example: an empty list hashes to 1, so with retailerId 4 the result is 1*31+4 = 35.
        return i * 31 + this.retailerId;
    }

    @Override
    public String toString() {
        return "NavigateToAllOfferTriggerAction(offers=" + this.offers + ", retailerId=" + this.retailerId + ")";
    }
}
