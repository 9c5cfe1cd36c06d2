/*
 * Immutable action value holding one retailer id. Equality, hash and text form depend only on that
 * id, so updates for the same retailer act as one value.
 */
package com.norrarex.norrarex.actions;

public final class UpdateSeasonAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateSeasonAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateSeasonAction) {
                UpdateSeasonAction updateSeasonAction = (UpdateSeasonAction) obj;
                // Only another UpdateSeasonAction with an equal id matches; other action types
                // holding the same id are unequal.
                if (this.retailerId == updateSeasonAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so id 6 gives 6, consistent with the id-only equality.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateSeasonAction(retailerId=" + this.retailerId + ")";
    }
}
