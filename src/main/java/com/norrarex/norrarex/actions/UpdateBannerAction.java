/*
 * Immutable action value carrying one retailer id. Equality, hash and text form use only that id,
 * so updates for the same retailer compare equal.
 */
package com.norrarex.norrarex.actions;

public final class UpdateBannerAction extends RetailerContentBase {
    private final int retailerId;

    public UpdateBannerAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateBannerAction) {
                UpdateBannerAction updateBannerAction = (UpdateBannerAction) obj;
                // An int comparison limited by instanceof to UpdateBannerAction; a
                // LoadBannerAction with the same id does not match.
                if (this.retailerId == updateBannerAction.retailerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so id 12 hashes to 12.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "UpdateBannerAction(retailerId=" + this.retailerId + ")";
    }
}
