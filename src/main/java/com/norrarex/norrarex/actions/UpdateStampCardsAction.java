/*
 * Immutable action value carrying one retailer id. equals and hashCode use only that id, so two
 * stamp-card updates for the same retailer are equal.
 */
package com.norrarex.norrarex.actions;

public final class UpdateStampCardsAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateStampCardsAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateStampCardsAction) {
                UpdateStampCardsAction updateStampCardsAction = (UpdateStampCardsAction) obj;
                // Compares the int ids after the instanceof check; because the class is final,
                // subclasses cannot take part in the match.
                if (this.retailerId == updateStampCardsAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so id 11 hashes to 11, and equal actions share a hash.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateStampCardsAction(retailerId=" + this.retailerId + ")";
    }
}
