package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshing state wrapping a retailer; equality and hash follow that retailer only.
 */
public final class RetailerRefreshingContentState extends RetailerContentState2 {
    private RetailerSpace retailer;

    /**
     * Getter for property "retailer".
     */
    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    /**
     * Compares two RetailerRefreshingContentState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerRefreshingContentState) {
                RetailerRefreshingContentState retailerRefreshingContentState = (RetailerRefreshingContentState) obj;
                // Two instances with null retailers compare equal and both hash to 0.
                if (Intrinsics.areEqual(this.retailer, retailerRefreshingContentState.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerRefreshingContentState object.
     */
    @Override
    public int hashCode() {
        RetailerSpace retailer = this.retailer;
        if (retailer != null) {
            return retailer.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerRefreshingContentState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerRefreshingContentState(retailer=" + this.retailer + ")";
    }

    protected RetailerRefreshingContentState(RetailerSpace retailer) {
        super(null);
        this.retailer = retailer;
    }
}
