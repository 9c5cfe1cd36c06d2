/*
 * Immutable action value carrying one retailer id. Equality and hash depend on that id alone, so
 * two updates for the same retailer are equal.
 */
package com.norrarex.norrarex.actions;

public final class UpdateMenuAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateMenuAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateMenuAction) {
                UpdateMenuAction updateMenuAction = (UpdateMenuAction) obj;
                // Compares ids as ints after the instanceof check, so matching is by value and
                // limited to UpdateMenuAction.
                if (this.retailerId == updateMenuAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so id 8 hashes to 8.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateMenuAction(retailerId=" + this.retailerId + ")";
    }
}
