/*
 * Immutable action value holding one retailer id. Equality and hash are the id alone, so two
 * actions for the same retailer are equal.
 */
package com.norrarex.norrarex.actions;

public final class FavouriteRetailerAction extends RewardsActionBase {
    private final int retailerId;

    public FavouriteRetailerAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavouriteRetailerAction) {
                FavouriteRetailerAction favouriteRetailerAction = (FavouriteRetailerAction) obj;
                // A plain int comparison; only another FavouriteRetailerAction can match, because
                // the class is final and checked with instanceof.
                if (this.retailerId == favouriteRetailerAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so id 42 hashes to 42, consistent with the id-only equals; a
        // negative id gives a negative hash.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "FavouriteRetailerAction(retailerId=" + this.retailerId + ")";
    }
}
