/*
 * Purchase state for a basket payment, carrying the basket, the user's cards and a card limit. It
 * has value-based equals, hashCode and toString in the style of a Kotlin data class.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.PaymentCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreOrderPurchase extends PurchaseState {
    private final BasketPrePayment basket;
    private final List<PaymentCard> cards;
    /**
     * Card limit exactly as the caller gave it; the constructor does no range check.
     */
    private final int maxCardNumber;
    public final BasketPrePayment getBasket() {
        return this.basket;
    }

    public final List<PaymentCard> getCards() {
        return this.cards;
    }

    public final int getMaxCardNumber() {
        return this.maxCardNumber;
    }

    public PreOrderPurchase(BasketPrePayment basket, List<PaymentCard> cards, int maxCardNumber) {
        super(null);
        this.basket = basket;
        this.cards = cards;
        this.maxCardNumber = maxCardNumber;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance gives true at once. Otherwise the type and all three fields must
        // match, and two null baskets or two null card lists count as equal.
        if (this != o) {
            if (!(o instanceof PreOrderPurchase)) {
                return false;
            }
            PreOrderPurchase other = (PreOrderPurchase) o;
            if (!Intrinsics.areEqual(basket, other.basket)) {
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
        BasketPrePayment basketPrePayment = basket;
        // Folds the fields with multiplier 31, and a null counts as 0. For example, a basket hash
        // of 2, null cards and maxCardNumber 5 give (2*31+0)*31+5 = 1927. It uses the same fields
        // as equals.
        int hashCode = (basketPrePayment != null ? basketPrePayment.hashCode() : 0) * 31;
        List list = cards;
        return ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + maxCardNumber;
    }

    @Override
    public String toString() {
        // Lists all three fields for comparing states in logs or tests.
        return "PreOrderPurchase(basket=" + basket + ", cards=" + cards + ", maxCardNumber=" + maxCardNumber + ")";
    }
}
