/*
 * Immutable event pairing an outlet with a retailer, using both for equality, hashing and text.
 * Either field may be null, and a null matches another null.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Objects;

public final class RetailerNavigateToOutletEvent extends RetailerEventBase {
    private final Outlet outlet;
    private final RetailerSpace retailer;

    public RetailerNavigateToOutletEvent(Outlet outlet, RetailerSpace retailer) {
        super(null);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToOutletEvent)) {
            return false;
        }
        RetailerNavigateToOutletEvent other = (RetailerNavigateToOutletEvent) o;
        // Both the outlet and the retailer must be equal by Objects.equals for two events to
        // match.
        return Objects.equals(this.outlet, other.outlet) && Objects.equals(this.retailer, other.retailer);
    }

    @Override
    public int hashCode() {
        // The outlet's hash is weighted by 31. For example, an outlet hash of 4 and a retailer
        // hash of 5 give 4*31+5 = 129, while swapping those values gives 5*31+4 = 159.
        return Objects.hashCode(this.outlet) * 31 + Objects.hashCode(this.retailer);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToOutletEvent(outlet=" + this.outlet + ", retailer=" + this.retailer + ")";
    }
}

/**
 * navigate to outlet details ui event
 */
