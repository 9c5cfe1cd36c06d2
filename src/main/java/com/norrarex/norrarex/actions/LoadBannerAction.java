/*
 * Immutable action value holding one retailer id. Equality, hash and text form use only that id,
 * so loads for the same retailer compare equal.
 */
package com.norrarex.norrarex.actions;

public final class LoadBannerAction extends RetailerContentBase {
    private final int retailerId;

    public LoadBannerAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadBannerAction) {
                LoadBannerAction loadBannerAction = (LoadBannerAction) obj;
                // Only another LoadBannerAction can match; an UpdateBannerAction with the same id
                // is a different type and so unequal.
                if (this.retailerId == loadBannerAction.retailerId) {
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
        return "LoadBannerAction(retailerId=" + this.retailerId + ")";
    }
}
