/*
 * Immutable RetailerContentBase value carrying one retailer id, compared and hashed by that id
 * alone.
 */
package com.norrarex.norrarex.actions;

public final class LoadStampCardsAction extends RetailerContentBase {
    private final int retailerId;

    public LoadStampCardsAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LoadStampCardsAction)) {
                LoadStampCardsAction localLoadStampCardsAction = (LoadStampCardsAction) other;
                // Equal only to another LoadStampCardsAction with the same id; a
                // LoadVouchersAction with the same id fails the instanceof check above.
                return (this.retailerId == localLoadStampCardsAction.retailerId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, so id 12 hashes to 12 and negative ids give negative
        // hashes.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "LoadStampCardsAction(retailerId=" + this.retailerId + ")";
    }
}
