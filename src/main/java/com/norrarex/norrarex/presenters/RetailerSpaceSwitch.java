/*
 * A PresenterBase value that wraps one RetailerSpace. Its equality, hash code and text form all
 * derive from that single field.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerSpaceSwitch extends PresenterBase {
    private final RetailerSpace retailer;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Identity returns true at once. Otherwise both objects must be RetailerSpaceSwitch
            // with equal retailers, and two null retailers count as equal.
            return (obj instanceof RetailerSpaceSwitch) && Intrinsics.areEqual(this.retailer, ((RetailerSpaceSwitch) obj).retailer);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null retailer hashes to 0, which agrees with equals treating two nulls as equal.
        RetailerSpace retailerSpace = this.retailer;
        if (retailerSpace != null) {
            return retailerSpace.hashCode();
        }
        return 0;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public RetailerSpaceSwitch(RetailerSpace retailer) {
        super(null);
        this.retailer = retailer;
    }

    @Override
    public String toString() {
        return "RetailerSpaceSwitch(retailer=" + this.retailer + ")";
    }
}
