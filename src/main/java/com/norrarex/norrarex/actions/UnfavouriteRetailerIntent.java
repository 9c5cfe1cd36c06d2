/*
 * Immutable intent value holding one retailer id. Equality, hash and printed form all depend on
 * that id, so intents for the same retailer act as one value.
 */
package com.norrarex.norrarex.actions;

public final class UnfavouriteRetailerIntent extends RetailerStateBase {
    private final int retailerId;

    public UnfavouriteRetailerIntent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnfavouriteRetailerIntent) {
                UnfavouriteRetailerIntent unfavouriteRetailerIntent = (UnfavouriteRetailerIntent) obj;
                // Matches only an UnfavouriteRetailerIntent with the same id; the favourite intent
                // for that retailer is a different type and is unequal.
                if (this.retailerId == unfavouriteRetailerIntent.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id unchanged, so id 1 hashes to 1, and equal intents always share a hash.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UnfavouriteRetailerIntent(retailerId=" + this.retailerId + ")";
    }
}
