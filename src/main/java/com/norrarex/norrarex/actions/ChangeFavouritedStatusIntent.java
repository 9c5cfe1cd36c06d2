package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request to set a retailer's favourited status to the given value.
 */
public final class ChangeFavouritedStatusIntent extends RetailerStateBase {
    private final boolean favorited;
    private final RetailerSpace retailer;

    public ChangeFavouritedStatusIntent(RetailerSpace retailer, boolean favorited) {
        super(null);
        // retailer is not null-checked, so a null retailer is kept and compares equal to another
        // null.
        this.retailer = retailer;
        this.favorited = favorited;
    }

    /**
     * Getter for property "retailer".
     */
    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    /**
     * Getter for property "isFavorited".
     */
    public final boolean getFavorited() {
        return this.favorited;
    }

    /**
     * Compares two ChangeFavouritedStatusIntent objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangeFavouritedStatusIntent) {
                ChangeFavouritedStatusIntent changeFavouritedStatusIntent = (ChangeFavouritedStatusIntent) obj;
                if (Intrinsics.areEqual(this.retailer, changeFavouritedStatusIntent.retailer) && this.favorited == changeFavouritedStatusIntent.favorited) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the ChangeFavouritedStatusIntent object.
     */
    @Override
    public int hashCode() {
        RetailerSpace retailer = this.retailer;
        // A null retailer hashes as 0, so (null, true) gives 1 and (null, false) gives 0.
        int hashCode = (retailer != null ? retailer.hashCode() : 0) * 31;
        return hashCode + (this.favorited ? 1 : 0);
    }

    /**
     * Generates a String representation of the contents of this ChangeFavouritedStatusIntent
     * object.
     */
    @Override
    public String toString() {
        // The label prints isFavorited, which matches neither the field name nor the getter name.
        return "ChangeFavouritedStatusIntent(retailer=" + this.retailer + ", isFavorited=" + this.favorited + ")";
    }
}
