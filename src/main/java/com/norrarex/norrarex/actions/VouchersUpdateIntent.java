/*
 * Immutable intent value holding one retailer id. Equality, hash and text form depend only on that
 * id, so intents for the same retailer are one value in sets and maps.
 */
package com.norrarex.norrarex.actions;

public final class VouchersUpdateIntent extends RetailerStateBase {
    private final int retailerId;

    public VouchersUpdateIntent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VouchersUpdateIntent) {
                VouchersUpdateIntent vouchersUpdateIntent = (VouchersUpdateIntent) obj;
                // Only this final type can match, so a VouchersUpdateEvent with an equal id still
                // compares unequal.
                if (this.retailerId == vouchersUpdateIntent.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so id 10 gives 10, consistent with the id-only equals.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "VouchersUpdateIntent(retailerId=" + this.retailerId + ")";
    }
}
