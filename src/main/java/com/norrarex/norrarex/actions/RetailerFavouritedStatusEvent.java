/*
 * Immutable event pairing a RetailerSpace, which may be null since no check is made, with a
 * favourited flag. Both fields decide equality and hash, and toString prints both, so events match
 * only when the retailer and the flag agree.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerFavouritedStatusEvent extends ShareVoucherEventBase {
    private final boolean isFavourited;
    private final RetailerSpace retailerSpace;

    public RetailerFavouritedStatusEvent(RetailerSpace retailerSpace, boolean isFavourited) {
        super(null);
        this.retailerSpace = retailerSpace;
        this.isFavourited = isFavourited;
    }

    public final RetailerSpace getRetailerSpace() {
        return this.retailerSpace;
    }

    public final boolean isFavourited() {
        return this.isFavourited;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerFavouritedStatusEvent) {
                RetailerFavouritedStatusEvent retailerFavouritedStatusEvent = (RetailerFavouritedStatusEvent) obj;
                // Null-safe retailer comparison first; only when the retailers match is the
                // favourited flag compared, so a retailer difference alone already yields false.
                if (Intrinsics.areEqual(this.retailerSpace, retailerFavouritedStatusEvent.retailerSpace)) {
                    if (this.isFavourited == retailerFavouritedStatusEvent.isFavourited) {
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
        // Retailer hash times 31 plus 1 when favourited, or 0 when not; a null retailer with
        // isFavourited true gives 1. If RetailerSpace hashed to 2, the result would be 62 or 63.
        int hashCode = (retailerSpace != null ? retailerSpace.hashCode() : 0) * 31;
        boolean favourited = this.isFavourited;
        if (favourited) {
            favourited = true;
        }
        return hashCode + (favourited ? 1 : 0);
    }

    @Override
    public String toString() {
        // The printed prefix is this literal, so text searches should use
        // "UpdateRetailerFavouritedStatusEvent" rather than the class name.
        return "UpdateRetailerFavouritedStatusEvent(retailerSpace=" + this.retailerSpace + ", isFavourited=" + this.isFavourited + ")";
    }
}
