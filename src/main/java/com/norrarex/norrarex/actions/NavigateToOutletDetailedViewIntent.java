/*
 * An immutable RetailerStateBase value that pairs an Outlet with its RetailerSpace, and compares
 * and hashes by both fields, outlet first.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOutletDetailedViewIntent extends RetailerStateBase {
    private final Outlet outlet;
    private final RetailerSpace retailer;

    public NavigateToOutletDetailedViewIntent(Outlet outlet, RetailerSpace retailer) {
        super(null);
        // Both references must be non-null. Each check throws with the parameter's name before any
        // field is set.
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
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
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NavigateToOutletDetailedViewIntent)) {
                return false;
            }
            NavigateToOutletDetailedViewIntent navigateToOutletDetailedViewIntent = (NavigateToOutletDetailedViewIntent) other;
            return Intrinsics.areEqual(this.outlet, navigateToOutletDetailedViewIntent.outlet)
                    && Intrinsics.areEqual(this.retailer, navigateToOutletDetailedViewIntent.retailer);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Outlet outlet = this.outlet;
        int i = 0;
        if (outlet != null) {
            i = outlet.hashCode();
        }
        RetailerSpace retailerSpace = this.retailer;
        // Multiplies the outlet hash by 31 and adds the retailer hash. For example, hashes 4 and 9
        // give 4*31+9 = 133, and swapping them gives 9*31+4 = 283, so field order matters.
        return i * 31 + (retailerSpace != null ? retailerSpace.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NavigateToOutletDetailedViewIntent(outlet=" + this.outlet + ", retailer=" + this.retailer + ")";
    }
}
