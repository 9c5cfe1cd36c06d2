/*
 * Immutable action value holding one retailer id. equals, hashCode and toString depend on that id
 * alone, so two actions for the same retailer behave as one value.
 */
package com.norrarex.norrarex.actions;

public final class UpdateInAppPurchaseAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateInAppPurchaseAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateInAppPurchaseAction) {
                UpdateInAppPurchaseAction updateInAppPurchaseAction = (UpdateInAppPurchaseAction) obj;
                // Only this final type can match, so a LoadInAppPurchaseAction with an equal id
                // still compares unequal.
                if (this.retailerId == updateInAppPurchaseAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so id 3 gives 3, which keeps the hash consistent with the
        // id-based equals.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateInAppPurchaseAction(retailerId=" + this.retailerId + ")";
    }
}
