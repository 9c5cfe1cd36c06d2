/*
 * Immutable action value holding one retailer id. Equality, hash and text form use only that id,
 * so updates for the same retailer are interchangeable.
 */
package com.norrarex.norrarex.actions;

public final class UpdatePointsAction extends RetailerContentBase {
    private final int retailerId;

    public UpdatePointsAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdatePointsAction) {
                UpdatePointsAction updatePointsAction = (UpdatePointsAction) obj;
                // Matches only another UpdatePointsAction with the same id; a LoadPointsAction
                // with that id is a different type and is unequal.
                if (this.retailerId == updatePointsAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so id 5 gives 5, consistent with equals.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdatePointsAction(retailerId=" + this.retailerId + ")";
    }
}
