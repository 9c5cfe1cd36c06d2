/*
 * Immutable event value carrying one retailer id. Equality, hash and text form use only that id,
 * so events for the same retailer compare equal.
 */
package com.norrarex.norrarex.actions;

public final class FavouriteRetailerEvent extends ShareVoucherEventBase {
    private final int retailerId;

    public FavouriteRetailerEvent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavouriteRetailerEvent) {
                FavouriteRetailerEvent favouriteRetailerEvent = (FavouriteRetailerEvent) obj;
                // Matches only another FavouriteRetailerEvent with the same id; an action or
                // intent holding that id is a different type and so unequal.
                if (this.retailerId == favouriteRetailerEvent.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id unchanged as the hash, so id 7 gives 7, which agrees with the id-based
        // equals.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "FavouriteRetailerEvent(retailerId=" + this.retailerId + ")";
    }
}
