/*
 * BottomNav state carrying a RetailerSpace, with value equality on that field; unlike
 * HomeBottomNav it has no no-argument constructor, but it still accepts null.
 */
package com.norrarex.norrarex.nav;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateRetailer extends BottomNav {
    private final RetailerSpace retailer;

    public UpdateRetailer(RetailerSpace retailerSpace) {
        super(null);
        this.retailer = retailerSpace;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // A HomeBottomNav holding the same retailer is not equal, because the type check runs
            // first.
            return (obj instanceof UpdateRetailer) && Intrinsics.areEqual(this.retailer, ((UpdateRetailer) obj).retailer);
        } else {
            return true;
        }
    }

    public int hashCode() {
        RetailerSpace retailerSpace = this.retailer;
        // A null retailer hashes to 0.
        return retailerSpace != null ? retailerSpace.hashCode() : 0;
    }

    public String toString() {
        return "UpdateRetailer(retailer=" + this.retailer + ")";
    }
}
