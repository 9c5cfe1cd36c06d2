/*
 * Immutable action value carrying one retailer id. equals, hashCode and toString use that id only,
 * so two actions for the same retailer compare equal.
 */
package com.norrarex.norrarex.actions;

public final class UpdateReferralsAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateReferralsAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateReferralsAction) {
                UpdateReferralsAction updateReferralsAction = (UpdateReferralsAction) obj;
                // A plain int comparison after instanceof, which restricts matches to
                // UpdateReferralsAction instances.
                if (this.retailerId == updateReferralsAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id unchanged, so id 4 hashes to 4, and equal actions always hash alike.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateReferralsAction(retailerId=" + this.retailerId + ")";
    }
}
