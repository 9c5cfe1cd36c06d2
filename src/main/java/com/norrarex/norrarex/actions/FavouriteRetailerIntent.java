/*
 * Immutable intent value holding one retailer id. equals and hashCode use that id alone, so two
 * intents for the same retailer are interchangeable.
 */
package com.norrarex.norrarex.actions;

public final class FavouriteRetailerIntent extends RetailerStateBase {
    private final int retailerId;

    public FavouriteRetailerIntent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavouriteRetailerIntent) {
                FavouriteRetailerIntent favouriteRetailerIntent = (FavouriteRetailerIntent) obj;
                // Compares ids as ints after the instanceof check, so matching is by value and
                // limited to FavouriteRetailerIntent.
                if (this.retailerId == favouriteRetailerIntent.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash equals the id, so id 0 and id 0 give hash 0 and equal objects always share a hash.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "FavouriteRetailerIntent(retailerId=" + this.retailerId + ")";
    }
}
