/*
 * Immutable view action wrapping one non-null RetailerSpace. Equality, hash and text form are
 * taken from that retailer alone.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import kotlin.jvm.internal.Intrinsics;

public final class InitialViewAction extends RetailerViewAction {
    private final RetailerSpace retailer;

    public InitialViewAction(RetailerSpace retailerSpace) {
        super(null);
        // Throws on a null retailerSpace; the message names the parameter "retailer", matching the
        // field and getter names rather than the constructor argument.
        Intrinsics.checkParameterIsNotNull(retailerSpace, "retailer");
        this.retailer = retailerSpace;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InitialViewAction) {
                InitialViewAction initialViewAction = (InitialViewAction) obj;
                // Matching follows RetailerSpace's own equals, reached through the null-safe
                // Intrinsics.areEqual, so its definition of equality decides the outcome here.
                if (Intrinsics.areEqual(this.retailer, initialViewAction.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RetailerSpace retailerSpace = this.retailer;
        return retailerSpace != null ? retailerSpace.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InitialViewAction(retailer=" + this.retailer + ")";
    }
}
