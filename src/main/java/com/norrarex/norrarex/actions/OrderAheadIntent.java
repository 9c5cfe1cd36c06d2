/*
 * Pairs an OrderAheadType with a retailer id as a retailer state value. Two intents are equal
 * exactly when both fields match, and hashCode combines the same two fields, so equal intents
 * always share a hash.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.orderahead.OrderAheadType;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAheadIntent extends RetailerStateBase {

    private final OrderAheadType orderAheadType;
    private final int retailerId;

    public final OrderAheadType getOrderAheadType() {
        return this.orderAheadType;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    public OrderAheadIntent(OrderAheadType orderAheadType, int retailerId) {
        super(null);
        // A null type throws here, so the type field is set on every constructed instance.
        Intrinsics.checkParameterIsNotNull(orderAheadType, "orderAheadType");
        this.orderAheadType = orderAheadType;
        this.retailerId = retailerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrderAheadIntent) {
                OrderAheadIntent that = (OrderAheadIntent)other;
                if (Intrinsics.areEqual(this.orderAheadType, that.orderAheadType)) {
                    if (this.retailerId == that.retailerId) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        OrderAheadType orderAheadType = this.orderAheadType;
        // Uses the usual 31-based combination: a type hash of 7 and retailer id 42 give 7 * 31 +
        // 42 = 259. Large values wrap around in int arithmetic without raising an error.
        return (orderAheadType != null ? orderAheadType.hashCode() : 0) * 31 + this.retailerId;
    }

    @Override
    public String toString() {
        return "OrderAheadIntent(orderAheadType=" + this.orderAheadType + ", retailerId=" + this.retailerId + ")";
    }
}
