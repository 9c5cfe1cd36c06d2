/*
 * Immutable event pairing a retailer with a favourite flag, and equals, hashCode and toString use
 * both fields. It has the same shape as ChangeFavouriteStatusAction but is a separate type, so an
 * instance never equals one of those actions.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Objects;

public final class RetailerFavouritedState extends RetailerEventBase {
    private final boolean isFavourited;
    private final RetailerSpace retailerSpace;

    public RetailerFavouritedState(RetailerSpace retailerSpace, boolean isFavourited) {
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerFavouritedState)) {
            return false;
        }
        RetailerFavouritedState other = (RetailerFavouritedState) o;
        // Both parts must match: the flags must be equal, and the retailers must be equal by
        // Objects.equals, with two nulls counting as equal.
        return Objects.equals(this.retailerSpace, other.retailerSpace) && this.isFavourited == other.isFavourited;
    }

    @Override
    public int hashCode() {
        // For example, a retailer hash of 7 with the flag false gives 7*31+0 = 217; a null
        // retailer with the flag true gives 1.
        return Objects.hashCode(this.retailerSpace) * 31 + (this.isFavourited ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RetailerFavouritedState(retailerSpace=" + this.retailerSpace + ", isFavourited=" + this.isFavourited + ")";
    }
}
