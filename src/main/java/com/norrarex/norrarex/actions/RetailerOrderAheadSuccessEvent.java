package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.orderahead.OrderAheadType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event for a successful order-ahead step; all three fields take part in equals, hashCode and
 * toString.
 */
public final class RetailerOrderAheadSuccessEvent extends RetailerEventBase {
    private final OrderAheadType orderAheadType;
    private final int retailerId;
    private final boolean showCardSelection;

    public RetailerOrderAheadSuccessEvent(OrderAheadType orderAheadType, int retailerId, boolean showCardSelection) {
        super(null);
        Intrinsics.checkParameterIsNotNull(orderAheadType, "orderAheadType");
        this.orderAheadType = orderAheadType;
        this.retailerId = retailerId;
        this.showCardSelection = showCardSelection;
    }

    /**
     * Default-argument constructor: when bit 4 of the mask is set, showCardSelection falls back to false.
     */
    public RetailerOrderAheadSuccessEvent(OrderAheadType orderAheadType, int retailerId, boolean showCardSelection, int mask, DefaultConstructorMarker marker) {
        // Mask value 4 marks the third argument as omitted. For example, mask 4 gives false
        // whatever was passed, and mask 0 keeps the given value. Other bits are ignored.
        this(orderAheadType, retailerId, (mask & 4) != 0 ? false : showCardSelection);
    }

    /**
     * Getter for property "orderAheadType".
     */
    public final OrderAheadType getOrderAheadType() {
        return this.orderAheadType;
    }

    /**
     * Getter for property "retailerId".
     */
    public final int getRetailerId() {
        return this.retailerId;
    }

    /**
     * Getter for property "showCardSelection".
     */
    public final boolean getShowCardSelection() {
        return this.showCardSelection;
    }

    /**
     * Compares two RetailerOrderAheadSuccessEvent objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerOrderAheadSuccessEvent) {
                RetailerOrderAheadSuccessEvent retailerOrderAheadSuccessEvent = (RetailerOrderAheadSuccessEvent) obj;
                if (Intrinsics.areEqual(this.orderAheadType, retailerOrderAheadSuccessEvent.orderAheadType)
                        && this.retailerId == retailerOrderAheadSuccessEvent.retailerId
                        && this.showCardSelection == retailerOrderAheadSuccessEvent.showCardSelection) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerOrderAheadSuccessEvent object.
     */
    @Override
    public int hashCode() {
        OrderAheadType orderAheadType = this.orderAheadType;
        // Combines the fields as (type*31 + retailerId)*31 + flag, with int overflow wrapping. For
        // example, type hash 2, retailerId 7 and flag true give (62+7)*31+1 = 2140.
        int hashCode = ((orderAheadType != null ? orderAheadType.hashCode() : 0) * 31 + this.retailerId) * 31;
        return hashCode + (this.showCardSelection ? 1 : 0);
    }

    /**
     * Generates a String representation of the contents of this RetailerOrderAheadSuccessEvent
     * object.
     */
    @Override
    public String toString() {
        // The label reads isShowCardSelection, not showCardSelection.
        return "RetailerOrderAheadSuccessEvent(orderAheadType=" + this.orderAheadType + ", retailerId=" + this.retailerId + ", isShowCardSelection=" + this.showCardSelection + ")";
    }
}
