/*
 * Immutable action value holding one retailer id. Equality, hash and text form use that id only,
 * so two actions for the same retailer are interchangeable.
 */
package com.norrarex.norrarex.actions;

public final class UnfavouriteRetailerAction extends RewardsActionBase {
    private final int retailerId;

    public UnfavouriteRetailerAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnfavouriteRetailerAction) {
                UnfavouriteRetailerAction unfavouriteRetailerAction = (UnfavouriteRetailerAction) obj;
                // Only another UnfavouriteRetailerAction with the same id matches; a
                // FavouriteRetailerAction with that id is a different type and is unequal.
                if (this.retailerId == unfavouriteRetailerAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so id 42 gives 42; this is the same number the favourite
        // action for that retailer produces, though the two never compare equal.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UnfavouriteRetailerAction(retailerId=" + this.retailerId + ")";
    }
}
