/*
 * List entry that pairs one retailer space with a favourited flag and is typed as STORE. The
 * presenter builds these from success events, and its filters read the retailer and the flag. bind
 * passes the entry to a StoreView's showStore. Equality and hashing cover both the retailer and
 * the flag.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class StoreDataHolder extends PlacesItem {
    private final RetailerSpace retailer;
    private boolean isFavorited;

    /**
     * The flag is part of equals and hashCode, so changing it while the holder sits in a
     * hash-based collection makes the holder unfindable there.
     */
    public final void setFavorited(boolean favorited) {
        this.isFavorited = favorited;
    }

    public StoreDataHolder(RetailerSpace retailer, boolean isFavorited) {
        super(SpaceType.STORE);
        this.retailer = retailer;
        this.isFavorited = isFavorited;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final boolean isFavorited() {
        return this.isFavorited;
    }

    @Override
    public void bind(StoreView binder) {
        binder.showStore(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Two holders are equal when their retailers match under Intrinsics.areEqual, which
        // accepts nulls, and their flags match.
        if (this != obj) {
            if (obj instanceof StoreDataHolder) {
                StoreDataHolder storeDataHolder = (StoreDataHolder) obj;
                if (Intrinsics.areEqual(this.retailer, storeDataHolder.retailer)) {
                    if (this.isFavorited == storeDataHolder.isFavorited) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        RetailerSpace retailerSpace = this.retailer;
        // Example: a retailer hash of 7 with the flag set gives 7 * 31 + 1 = 218; a null retailer
        // contributes 0.
        int hashCode = (retailerSpace != null ? retailerSpace.hashCode() : 0) * 31;
        boolean favorited = this.isFavorited;
        if (favorited) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "StoreDataHolder(retailer=" + this.retailer + ", isFavorited=" + this.isFavorited + ")";
    }
}
