/*
 * Immutable RetailerContentBase value carrying one retailer id, compared and hashed by that id
 * alone.
 */
package com.norrarex.norrarex.actions;

public final class LoadSeasonAction extends RetailerContentBase {
    private final int retailerId;

    public LoadSeasonAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LoadSeasonAction)) {
                LoadSeasonAction localLoadSeasonAction = (LoadSeasonAction) other;
                // Equal only to another LoadSeasonAction with the same id; a LoadStampCardsAction
                // with the same id fails the instanceof check above.
                return this.retailerId == localLoadSeasonAction.retailerId;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, so id 7 hashes to 7 and negative ids give negative
        // hashes.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "LoadSeasonAction(retailerId=" + this.retailerId + ")";
    }
}
