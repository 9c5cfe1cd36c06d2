/*
 * Immutable action value holding one retailer id. Equality, hash and text form use only that id,
 * so voucher updates for the same retailer compare equal.
 */
package com.norrarex.norrarex.actions;

public final class UpdateVouchersAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateVouchersAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateVouchersAction) {
                UpdateVouchersAction updateVouchersAction = (UpdateVouchersAction) obj;
                // Matches only an UpdateVouchersAction with the same id; the voucher update event
                // or intent with that id is a different type.
                if (this.retailerId == updateVouchersAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id unchanged as the hash, so id 2 gives 2, which stays consistent with
        // equals.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateVouchersAction(retailerId=" + this.retailerId + ")";
    }
}
