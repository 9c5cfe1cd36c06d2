/*
 * Immutable event carrying an ordering partner, a long retailer id and a retailer name, all of
 * which take part in equality, hashing and text. Nulls in the object fields compare equal to each
 * other and hash as 0.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;

import java.util.Objects;

public final class RetailerNavigateToOrderingPartnerEvent extends RetailerEventBase {
    private final OrderingPartner orderingPartner;
    private final long retailerId;
    private final String retailerName;

    public RetailerNavigateToOrderingPartnerEvent(OrderingPartner orderingPartner, long retailerId, String retailerName) {
        super(null);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToOrderingPartnerEvent)) {
            return false;
        }
        RetailerNavigateToOrderingPartnerEvent other = (RetailerNavigateToOrderingPartnerEvent) o;
        // All three must match. The partner and name are compared with Objects.equals, and the id
        // is compared with ==.
        return Objects.equals(this.orderingPartner, other.orderingPartner)
                && this.retailerId == other.retailerId
                && Objects.equals(this.retailerName, other.retailerName);
    }

    @Override
    public int hashCode() {
        // Builds the hash in the order partner, id, name with multiplier 31. The id is folded by
        // XORing its high and low 32 bits.
        int result = Objects.hashCode(this.orderingPartner);
        result = result * 31 + (int) (this.retailerId ^ (this.retailerId >>> 32));
        // For example, a partner hash of 1, id 2 and a name hash of 3 give (1*31+2)*31+3 = 1026.
        return result * 31 + Objects.hashCode(this.retailerName);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToOrderingPartnerEvent(orderingPartner=" + this.orderingPartner + ", retailerId="
                + this.retailerId + ", retailerName=" + this.retailerName + ")";
    }
}

/**
 * navigate to ordering partner ui event
 */
