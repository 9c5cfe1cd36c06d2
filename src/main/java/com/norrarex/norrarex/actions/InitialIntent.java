/*
 * Immutable intent pairing a RetailerSpace, which may be null since no check is made, with a
 * favourited flag. Both fields take part in equals and hashCode, so two intents match only when
 * the retailer and the flag both agree.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import kotlin.jvm.internal.Intrinsics;

public final class InitialIntent extends RetailerStateBase {
    private final boolean isFavorited;
    private final RetailerSpace retailerSpace;

    public InitialIntent(RetailerSpace retailerSpace, boolean isFavorited) {
        super(null);
        this.retailerSpace = retailerSpace;
        this.isFavorited = isFavorited;
    }

    public final RetailerSpace getRetailerSpace() {
        return this.retailerSpace;
    }

    public final boolean isFavorited() {
        return this.isFavorited;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InitialIntent) {
                InitialIntent initialIntent = (InitialIntent) obj;
                // Null-safe retailer comparison, so two intents with null retailers and the same
                // flag are equal; otherwise this delegates to RetailerSpace's own equals.
                if (Intrinsics.areEqual(this.retailerSpace, initialIntent.retailerSpace)) {
                    if (this.isFavorited == initialIntent.isFavorited) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RetailerSpace retailerSpace = this.retailerSpace;
        // Uses the usual 31-multiplier combination: retailer hash times 31, plus 1 when favourited
        // and 0 otherwise. A null retailer with isFavorited true therefore hashes to 1, and with
        // false hashes to 0.
        int hashCode = (retailerSpace != null ? retailerSpace.hashCode() : 0) * 31;
        boolean favorited = this.isFavorited;
        if (favorited) {
            favorited = true;
        }
        return hashCode + (favorited ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InitialIntent(retailer=" + this.retailerSpace + ", isFavorited=" + this.isFavorited + ")";
    }
}
