/*
 * Value holder that pairs a possibly null User with a possibly null PaymentCard. Equality, hashing
 * and the text form cover both fields. Both strategies choose the wallet screen from it.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

public final class WalletUserDetails {
    private final PaymentCard paymentCard;
    private final User user;

    /**
     * Null means no card is linked; both strategies check this first when choosing a screen.
     */
    public final PaymentCard getPaymentCard() {
        return this.paymentCard;
    }

    public final User getUser() {
        return this.user;
    }

    /**
     * The argument order is user, then card.
     */
    public WalletUserDetails(User user, PaymentCard paymentCard) {
        this.user = user;
        this.paymentCard = paymentCard;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WalletUserDetails) {
                WalletUserDetails walletUserDetails = (WalletUserDetails) obj;
                // Two instances are equal only when both the user and the card match, and a null
                // matches only a null.
                if (!Intrinsics.areEqual(this.user, walletUserDetails.user) || !Intrinsics.areEqual(this.paymentCard, walletUserDetails.paymentCard)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        User user = this.user;
        int i = 0;
        // The hash is 31 × user hash + card hash, using 0 for null; for example, user hash 2 and
        // card hash 5 give 67.
        int hashCode = (user != null ? user.hashCode() : 0) * 31;
        PaymentCard paymentCard = this.paymentCard;
        if (paymentCard != null) {
            i = paymentCard.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "WalletUserDetails(user=" + this.user + ", paymentCard=" + this.paymentCard + ")";
    }
}
