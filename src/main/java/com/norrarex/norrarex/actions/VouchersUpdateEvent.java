/*
 * Immutable event value carrying one retailer id. equals, hashCode and toString all depend on that
 * id, so events for the same retailer are interchangeable.
 */
package com.norrarex.norrarex.actions;

public final class VouchersUpdateEvent extends ShareVoucherEventBase {
    private final int retailerId;

    public VouchersUpdateEvent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VouchersUpdateEvent) {
                VouchersUpdateEvent vouchersUpdateEvent = (VouchersUpdateEvent) obj;
                // The int ids are compared after instanceof, so an UpdateVouchersAction or
                // VouchersUpdateIntent with the same id is unequal.
                if (this.retailerId == vouchersUpdateEvent.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so id 10 hashes to 10.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "VouchersUpdateEvent(retailerId=" + this.retailerId + ")";
    }
}
