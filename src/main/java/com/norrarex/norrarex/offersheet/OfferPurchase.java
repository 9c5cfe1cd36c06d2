/*
 * Purchase state that carries an offer, the user's payment cards and a card limit. It has
 * value-based equals, hashCode and toString in the style of a Kotlin data class.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferPurchase extends PurchaseState {
    private final InAppPurchase offer;
    private final List<PaymentCard> cards;
    /**
     * Card limit exactly as the caller gave it; the constructor does no range check.
     */
    private final int maxCardNumber;
    public final InAppPurchase getOffer() {
        return this.offer;
    }

    public final List<PaymentCard> getCards() {
        return this.cards;
    }

    public final int getMaxCardNumber() {
        return this.maxCardNumber;
    }

    public OfferPurchase(InAppPurchase offer, List<PaymentCard> cards, int maxCardNumber) {
        super(null);
        this.offer = offer;
        this.cards = cards;
        this.maxCardNumber = maxCardNumber;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance gives true at once. Otherwise the type and all three fields must
        // match, and two null offers or two null card lists count as equal.
        if (this != o) {
            if (!(o instanceof OfferPurchase)) {
                return false;
            }
            OfferPurchase other = (OfferPurchase) o;
            if (!Intrinsics.areEqual(offer, other.offer)) {
                return false;
            }
            if (!Intrinsics.areEqual(cards, other.cards)) {
                return false;
            }
            if (maxCardNumber != other.maxCardNumber) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        InAppPurchase inAppPurchase = offer;
        // Folds the fields with multiplier 31, and a null counts as 0. For example, a null offer,
        // null cards and maxCardNumber 3 give (0*31+0)*31+3 = 3. It uses the same fields as
        // equals, so equal states hash alike.
        int hashCode = (inAppPurchase != null ? inAppPurchase.hashCode() : 0) * 31;
        List list = cards;
        return ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + maxCardNumber;
    }

    @Override
    public String toString() {
        // Lists all three fields, which helps when purchase states are compared in logs or tests.
        return "OfferPurchase(offer=" + offer + ", cards=" + cards + ", maxCardNumber=" + maxCardNumber + ")";
    }
}
