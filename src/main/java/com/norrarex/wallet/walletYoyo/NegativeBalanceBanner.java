/*
 * A WalletYoyoState carrying a single Balance. It gets value semantics from equals, hashCode and
 * toString, all of which use only that amount.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.Balance;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeBalanceBanner extends WalletYoyoState {
    private final Balance amount;

    public final Balance getAmount() {
        return this.amount;
    }

    public NegativeBalanceBanner(Balance amount) {
        super(null);
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "NegativeBalanceBanner(amount=" + this.amount + ")";
    }

    @Override
    public int hashCode() {
        Balance amount = this.amount;
        // A null amount hashes to 0, so two banners with null amounts share a hash and also
        // compare equal below.
        return amount != null ? amount.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NegativeBalanceBanner) {
                NegativeBalanceBanner other = (NegativeBalanceBanner)o;
                // Intrinsics.areEqual accepts nulls, so a null amount equals only another null
                // amount.
                if (Intrinsics.areEqual(this.amount, other.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
