/*
 * Content state recording a retailer together with whether it is now favourited. Equality requires
 * both the retailer, compared null-safely, and the flag to match, and hashCode mixes the same two
 * fields.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerChangeFavouriteState extends RetailerContentState2 {
    /**
     * Has no getter or null check, so within this class it is read only by equals, hashCode and
     * toString.
     */
    private final RetailerSpace retailer;

    private final boolean isFavourited;

    public final boolean getIsFavourited() {
        return isFavourited;
    }

    public RetailerChangeFavouriteState(RetailerSpace retailer, boolean isFavourited) {
        super(null);
        this.retailer = retailer;
        this.isFavourited = isFavourited;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerChangeFavouriteState) {
                RetailerChangeFavouriteState that = (RetailerChangeFavouriteState)other;

                if (Intrinsics.areEqual(this.retailer, that.retailer)) {
                    if (this.isFavourited == that.isFavourited) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        RetailerSpace retailer = this.retailer;
        // Worked example: a retailer hash of 10 with isFavourited true gives 10 * 31 + 1 = 311 and
        // with false gives 310; a null retailer leaves only the flag's 0 or 1.
        int result = (retailer != null ? retailer.hashCode() : 0) * 31;
        int isFavourited = this.isFavourited ? 1 : 0;
        if (isFavourited != 0) {
            isFavourited = 1;
        }

        return result + isFavourited;
    }

    @Override
    public String toString() {
        return "RetailerChangeFavouriteState(retailer=" + this.retailer + ", isFavourited=" + this.isFavourited + ")";
    }
}
