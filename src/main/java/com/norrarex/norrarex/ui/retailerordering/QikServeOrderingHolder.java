/*
 * Carries the two account flags and the retailer that one QikServe row needs. A
 * RetailerOrderingDataBinder visits it: accept calls the binder's QikServeOrderingHolder overload,
 * and the binder reads the getters to set the icon, label and click behaviour. equals and hashCode
 * use only the two flags and the retailer; the fixed ordering type plays no part in them.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.ui.adapters.OrderType2;

/**
 * Immutable row data for QikServe ordering. Its state is always OrderType2.QIK_SERVE_ORDER_AHEAD,
 * and accept() routes it to bind only.
 */
public final class QikServeOrderingHolder implements Visitable {

    /**
     * Together with phoneVerified, decides in the view holder whether a tap navigates or opens a
     * dialog.
     */
    private final boolean hasFunding;
    private final boolean phoneVerified;
    private final RetailerSpace retailer;
    private final OrderType2 orderingType;

    public QikServeOrderingHolder(boolean hasFunding, boolean phoneVerified, RetailerSpace retailer) {
        // Non-null is required because the presenter reads the retailer id from it during bind.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.hasFunding = hasFunding;
        this.phoneVerified = phoneVerified;
        this.retailer = retailer;
        this.orderingType = OrderType2.QIK_SERVE_ORDER_AHEAD;
    }

    public final boolean getHasFunding() {
        return this.hasFunding;
    }

    public final boolean getPhoneVerified() {
        return this.phoneVerified;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public OrderType2 getState() {
        return this.orderingType;
    }

    @Override
    public void accept(RetailerOrderingDataBinder retailerOrderingDataBinder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retailerOrderingDataBinder, "retailerOrderingDataBinder");
        // Java picks the overload from the static type of this, which is what sends this holder to
        // the binder's QikServe-specific bind.
        retailerOrderingDataBinder.bind(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QikServeOrderingHolder) {
                QikServeOrderingHolder other = (QikServeOrderingHolder) o;
                // A match needs both flags and the retailer to be equal; areEqual also counts two
                // null retailers as equal.
                if ((this.hasFunding == other.hasFunding ? 1 : 0) != 0 && (this.phoneVerified == other.phoneVerified ? 1 : 0) != 0
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.retailer, other.retailer)) {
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
        int hasFundingBit = this.hasFunding ? 1 : 0;
        // Each flag adds 1 or 0 before the multiply by 31. For example, hasFunding false,
        // phoneVerified true and a retailer hash of 5 give (0*31+1)*31+5 = 36.
        int result = (hasFundingBit != 0 ? 1 : hasFundingBit) * 31;
        int phoneBit = this.phoneVerified ? 1 : 0;
        int result2 = (result + (phoneBit == 0 ? phoneBit : 1)) * 31;
        RetailerSpace retailerSpace = this.retailer;
        return result2 + (retailerSpace != null ? retailerSpace.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "QikServeDataHolder(hasFunding=" + this.hasFunding + ", isPhoneVerified=" + this.phoneVerified + ", retailer=" + this.retailer + ")";
    }
}
