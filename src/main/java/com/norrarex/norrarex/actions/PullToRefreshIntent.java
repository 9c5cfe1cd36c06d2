/*
 * Retailer state that carries the RetailerSpace to reload. Equality, hashing and the string form
 * depend only on that retailer.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import kotlin.jvm.internal.Intrinsics;

public final class PullToRefreshIntent extends RetailerStateBase {

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    /**
     * Neither final nor null-checked; a null retailer hashes to 0 and equals another intent whose
     * retailer is also null.
     */
    private RetailerSpace retailer;

    /**
     * The class is final, so protected access limits construction to this package.
     */
    protected PullToRefreshIntent(RetailerSpace retailer) {
        super(null);
        this.retailer = retailer;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PullToRefreshIntent) {
                PullToRefreshIntent that = (PullToRefreshIntent)other;
                if (Intrinsics.areEqual(this.retailer, that.retailer)) {
                    return true;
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
        return retailer != null ? retailer.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PullToRefreshIntent(retailer=" + this.retailer + ")";
    }
}
