/*
 * Immutable event value carrying one retailer id. equals and hashCode use only that id, so two
 * events for the same retailer compare equal.
 */
package com.norrarex.norrarex.actions;

public final class UnfavouriteRetailerEvent extends ShareVoucherEventBase {
    private final int retailerId;

    public UnfavouriteRetailerEvent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnfavouriteRetailerEvent) {
                UnfavouriteRetailerEvent unfavouriteRetailerEvent = (UnfavouriteRetailerEvent) obj;
                // The int ids are compared after the instanceof check, which restricts matches to
                // UnfavouriteRetailerEvent itself.
                if (this.retailerId == unfavouriteRetailerEvent.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so id 9 gives 9, consistent with the id-only equality.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UnfavouriteRetailerEvent(retailerId=" + this.retailerId + ")";
    }
}
