/*
 * Immutable value holding a retailer and its voucher, points and stamp counts; equals, hashCode
 * and toString all use the same four fields, so two elements with equal retailers and counts are
 * interchangeable.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerSwitcherElement {
    private final RetailerSpace retailer;
    private final int voucherCount;
    private final int pointsCount;
    private final int stampCount;

    public RetailerSwitcherElement(RetailerSpace retailer, int voucherCount, int pointsCount,
                                   int stampCount) {
        // retailer must be non-null; the counts are not range-checked, so zero or negative values
        // are kept.
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.retailer = retailer;
        this.voucherCount = voucherCount;
        this.pointsCount = pointsCount;
        this.stampCount = stampCount;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public final int getVoucherCount() {
        return voucherCount;
    }

    public final int getPointsCount() {
        return pointsCount;
    }

    public final int getStampCount() {
        return stampCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetailerSwitcherElement)) {
            return false;
        }
        RetailerSwitcherElement retailerSwitcherElement = (RetailerSwitcherElement) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
        // retailer; the three counts compare by value.
        return Intrinsics.areEqual(retailer, retailerSwitcherElement.retailer) && voucherCount == retailerSwitcherElement.voucherCount && pointsCount == retailerSwitcherElement.pointsCount && stampCount == retailerSwitcherElement.stampCount;
    }

    @Override
    public int hashCode() {
        RetailerSpace retailerSpace = retailer;
        // Example: a retailer hash of 1 and counts 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810;
        // large values wrap silently in int arithmetic.
        return (((((retailerSpace != null ? retailerSpace.hashCode() : 0) * 31 + voucherCount) * 31) + pointsCount) * 31) + stampCount;
    }

    @Override
    public String toString() {
        return "RetailerSwitcherElement(retailer=" + retailer + ", voucherCount=" + voucherCount + ", pointsCount=" + pointsCount + ", stampCount=" + stampCount + ")";
    }
}
