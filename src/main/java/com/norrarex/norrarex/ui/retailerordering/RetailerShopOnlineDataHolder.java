/*
 * Carries a retailer and its optional shop-online URL to the ordering presenter. accept hands the
 * holder to the binder's shop-online bind overload, and getState always reports SHOP_ONLINE.
 * equals and hashCode compare values, using the URL and the retailer.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.ui.adapters.OrderType2;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerShopOnlineDataHolder implements Visitable {
    /**
     * May be null, in which case the presenter leaves the row untouched.
     */
    private final String shopOnlineUrl;
    private final RetailerSpace retailer;
    /**
     * Fixed at SHOP_ONLINE and left out of equals, hashCode and toString.
     */
    private final OrderType2 type;

    public final String getShopOnlineUrl() {
        return this.shopOnlineUrl;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public RetailerShopOnlineDataHolder(String str, RetailerSpace retailerSpace) {
        Intrinsics.checkParameterIsNotNull(retailerSpace, "retailer");
        this.shopOnlineUrl = str;
        this.retailer = retailerSpace;
        this.type = OrderType2.SHOP_ONLINE;
    }

    @Override
    public OrderType2 getState() {
        return this.type;
    }

    @Override
    public void accept(RetailerOrderingDataBinder retailerOrderingDataBinder) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingDataBinder, "retailerOrderingDataBinder");
        // The static type of this selects bind(RetailerShopOnlineDataHolder) among the binder's
        // overloads at compile time.
        retailerOrderingDataBinder.bind(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerShopOnlineDataHolder) {
                RetailerShopOnlineDataHolder retailerShopOnlineDataHolder = (RetailerShopOnlineDataHolder) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two holders with no URL and
                // equal retailers match.
                if (Intrinsics.areEqual(this.shopOnlineUrl, retailerShopOnlineDataHolder.shopOnlineUrl) && Intrinsics.areEqual(this.retailer, retailerShopOnlineDataHolder.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.shopOnlineUrl;
        int i = 0;
        // A null field hashes as 0: a null URL and a retailer hashing to 7 give 0*31 + 7 = 7.
        int i2 = (str != null ? str.hashCode() : 0) * 31;
        RetailerSpace retailerSpace = this.retailer;
        if (retailerSpace != null) {
            i = retailerSpace.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        return "RetailerShopOnlineDataHolder(shopOnlineUrl=" + this.shopOnlineUrl + ", retailer=" + this.retailer + ")";
    }
}
