/*
 * BottomNav state holding an optional RetailerSpace, which equals, hashCode and toString all use
 * as their one field.
 */
package com.norrarex.norrarex.nav;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBottomNav extends BottomNav {
    private final RetailerSpace retailer;

    public HomeBottomNav(RetailerSpace retailerSpace) {
        super(null);
        this.retailer = retailerSpace;
    }

    /**
     * When bit 0 of i is set, the retailer argument is dropped and null is stored; the marker is
     * not used.
     */
    public /* synthetic */ HomeBottomNav(RetailerSpace retailerSpace, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? (RetailerSpace) null : retailerSpace);
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    /**
     * Passes mask 1, so the result has a null retailer and equals any other HomeBottomNav without
     * a retailer.
     */
    public HomeBottomNav() {
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HomeBottomNav) && Intrinsics.areEqual(this.retailer, ((HomeBottomNav) obj).retailer);
        } else {
            return true;
        }
    }

    public int hashCode() {
        RetailerSpace retailerSpace = this.retailer;
        // A null retailer hashes to 0, which matches equals treating two nulls as equal.
        return retailerSpace != null ? retailerSpace.hashCode() : 0;
    }

    public String toString() {
        return "HomeBottomNav(retailer=" + this.retailer + ")";
    }
}
