/*
 * Immutable content state holding one retailer, with equality, hashing and text drawn from that
 * retailer only. The hash is the retailer's own hash, or 0 when the retailer is null, which keeps
 * it consistent with equals.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Objects;

public final class RetailerInitContentState extends RetailerContentState2 {
    private final RetailerSpace retailer;

    public RetailerInitContentState(RetailerSpace retailer) {
        super(null);
        this.retailer = retailer;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerInitContentState)) {
            return false;
        }
        RetailerInitContentState other = (RetailerInitContentState) o;
        // Two states match when their retailers are equal, or when both retailers are null.
        return Objects.equals(this.retailer, other.retailer);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.retailer);
    }

    @Override
    public String toString() {
        return "RetailerInitContentState(retailer=" + this.retailer + ")";
    }
}
