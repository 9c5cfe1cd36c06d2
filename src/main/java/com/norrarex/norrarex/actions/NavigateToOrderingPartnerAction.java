/*
 * An immutable RewardsActionBase value holding an ordering partner, a retailer id and an optional
 * retailer name, with equality and hashing built from all three fields in that order.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOrderingPartnerAction extends RewardsActionBase {
    private final OrderingPartner orderingPartner;
    private final long retailerId;
    private final String retailerName;

    public NavigateToOrderingPartnerAction(OrderingPartner orderingPartner, long retailerId, String retailerName) {
        super(null);
        // Only orderingPartner is checked for null here. retailerName goes unchecked and may stay
        // null, and equals and hashCode both accept that.
        Intrinsics.checkParameterIsNotNull(orderingPartner, "orderingPartner");
        this.orderingPartner = orderingPartner;
        this.retailerId = retailerId;
        this.retailerName = retailerName;
    }

    public final OrderingPartner getOrderingPartner() {
        return this.orderingPartner;
    }

    public final long getRetailerId() {
        return this.retailerId;
    }

    public final String getRetailerName() {
        return this.retailerName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NavigateToOrderingPartnerAction)) {
                return false;
            }
            NavigateToOrderingPartnerAction navigateToOrderingPartnerAction = (NavigateToOrderingPartnerAction) other;
            return Intrinsics.areEqual(this.orderingPartner, navigateToOrderingPartnerAction.orderingPartner)
                    && this.retailerId == navigateToOrderingPartnerAction.retailerId
                    && Intrinsics.areEqual(this.retailerName, navigateToOrderingPartnerAction.retailerName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        OrderingPartner orderingPartner = this.orderingPartner;
        int i = 0;
        if (orderingPartner != null) {
            i = orderingPartner.hashCode();
        }
        i = i * 31 + (int) (this.retailerId ^ (this.retailerId >>> 32));
        String retailerName = this.retailerName;
        // Each field's hash is added after multiplying the running total by 31, and a null name
        // adds 0. For example, a partner hash of 2, id 7 and a null name give (2*31+7)*31+0 =
        // 2139.
        return i * 31 + (retailerName != null ? retailerName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NavigateToOrderingPartnerAction(orderingPartner=" + this.orderingPartner + ", retailerId=" + this.retailerId + ", retailerName=" + this.retailerName + ")";
    }
}
