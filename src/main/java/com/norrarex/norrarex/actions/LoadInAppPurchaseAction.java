/*
 * Immutable action value carrying one retailer id. equals, hashCode and toString all depend on
 * that id only, so two actions for the same retailer are the same value in sets or maps.
 */
package com.norrarex.norrarex.actions;

public final class LoadInAppPurchaseAction extends RetailerContentBase {
    private final int retailerId;

    public LoadInAppPurchaseAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadInAppPurchaseAction) {
                LoadInAppPurchaseAction loadInAppPurchaseAction = (LoadInAppPurchaseAction) obj;
                // An int comparison after the instanceof check; an UpdateInAppPurchaseAction with
                // the same id does not match.
                if (this.retailerId == loadInAppPurchaseAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so id 3 gives 3, which keeps the hash consistent with
        // equals.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "LoadInAppPurchaseAction(retailerId=" + this.retailerId + ")";
    }
}
