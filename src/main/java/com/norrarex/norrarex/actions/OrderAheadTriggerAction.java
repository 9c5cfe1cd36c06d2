/*
 * Rewards-action counterpart of OrderAheadIntent, holding the same order-ahead type and retailer
 * id and comparing, hashing and printing them the same way. Because equals checks instanceof
 * against this class, an instance never equals an OrderAheadIntent with the same values.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.orderahead.OrderAheadType;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAheadTriggerAction extends RewardsActionBase {

    private final OrderAheadType orderAheadType;
    private final int retailerId;

    public final OrderAheadType getOrderAheadType() {
        return this.orderAheadType;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    public OrderAheadTriggerAction(OrderAheadType orderAheadType, int retailerId) {
        super(null);
        // Rejects a null type with an exception before any field is assigned.
        Intrinsics.checkParameterIsNotNull(orderAheadType, "orderAheadType");
        this.orderAheadType = orderAheadType;
        this.retailerId = retailerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrderAheadTriggerAction) {
                OrderAheadTriggerAction that = (OrderAheadTriggerAction)other;
                if (Intrinsics.areEqual(this.orderAheadType, that.orderAheadType)) {
                    // The ids are compared as primitives only after the types match, and any
                    // mismatch falls through to return false.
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
        // Worked example: a type hash of -1 with retailer id 5 gives -1 * 31 + 5 = -26.
        return (orderAheadType != null ? orderAheadType.hashCode() : 0) * 31 + this.retailerId;
    }

    @Override
    public String toString() {
        return "OrderAheadTriggerAction(orderAheadType=" + this.orderAheadType + ", retailerId=" + this.retailerId + ")";
    }
}
