/*
 * Immutable value that pairs an outlet with an optional retailer space, with equality, hashing and
 * text form all built from both fields.
 */
package com.norrarex.norrarex.discover.nearby;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class OutletWithRetailer {

    private final Outlet outlet;

    private final RetailerSpace retailer;

    /**
     * The outlet is required and checked for null; the retailer may be null.
     */
    public OutletWithRetailer(Outlet outlet, RetailerSpace retailer) {
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        this.outlet = outlet;
        this.retailer = retailer;
    }

    public final Outlet getOutlet() {
        return this.outlet;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public String toString() {
        return "OutletWithRetailer(outlet=" + this.outlet + ", retailer=" + this.retailer + ")";
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as 31 * outlet hash + retailer hash, treating null as 0. An
        // outlet hashing to 5 with no retailer gives 31 * 5 = 155.
        int result = 0;
        Outlet outletValue = this.outlet;
        result = 31 * result + (outletValue != null ? outletValue.hashCode()
            : 0);
        RetailerSpace retailerValue = this.retailer;
        result = 31 * result + (retailerValue != null ? retailerValue.hashCode()
            : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OutletWithRetailer) {
                OutletWithRetailer that = (OutletWithRetailer) other;
                // Both fields are compared with null-tolerant equality, so two pairs with equal
                // outlets and null retailers are equal.
                if (Intrinsics.areEqual(this.outlet, that.outlet) && Intrinsics.areEqual(this.retailer, that.retailer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
