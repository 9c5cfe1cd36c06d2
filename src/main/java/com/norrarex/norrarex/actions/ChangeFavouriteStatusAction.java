/*
 * Immutable value pairing a retailer with the favourite flag it carries. Equality, hashing and
 * text all use both fields, so two actions count as the same only when both the retailer and the
 * flag match.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Objects;

public final class ChangeFavouriteStatusAction extends RetailerViewAction {
    private final boolean isFavourited;
    private final RetailerSpace retailer;

    public ChangeFavouriteStatusAction(RetailerSpace retailer, boolean isFavourited) {
        // Passes null to the superclass constructor, the same way every class in this package that
        // calls super with an argument does.
        super(null);
        this.retailer = retailer;
        this.isFavourited = isFavourited;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final boolean isFavourited() {
        return this.isFavourited;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeFavouriteStatusAction)) {
            return false;
        }
        ChangeFavouriteStatusAction other = (ChangeFavouriteStatusAction) o;
        // Objects.equals treats two null retailers as equal and does not throw when one side is
        // null.
        return Objects.equals(this.retailer, other.retailer) && this.isFavourited == other.isFavourited;
    }

    @Override
    public int hashCode() {
        // A null retailer hashes as 0. For example, a retailer hash of 10 with the flag set gives
        // 10*31+1 = 311, and the same retailer unflagged gives 310.
        return Objects.hashCode(this.retailer) * 31 + (this.isFavourited ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ChangeFavouriteStatusAction(retailer=" + this.retailer + ", isFavourited=" + this.isFavourited + ")";
    }
}
