/*
 * Carries one ordering partner and its retailer as a list item, and routes itself to the matching
 * binder overload. accept calls bind(this), so Java overload resolution picks
 * bind(RetailerOrderingPartnerDataHolder) on whatever binder is passed. Equality and hashing
 * compare only the partner and the retailer.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.ui.adapters.OrderType2;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingPartnerDataHolder implements Visitable {
    private final OrderingPartner orderingPartner;
    private final RetailerSpace retailer;
    private final OrderType2 type;

    public final OrderingPartner getOrderingPartner() {
        return this.orderingPartner;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public OrderType2 getState() {
        return this.type;
    }

    @Override
    public void accept(RetailerOrderingDataBinder retailerOrderingDataBinder) {
        retailerOrderingDataBinder.bind(this);
    }

    public RetailerOrderingPartnerDataHolder(OrderingPartner orderingPartner, RetailerSpace retailer) {
        this.orderingPartner = orderingPartner;
        this.retailer = retailer;
        // The state is always ORDERING_PARTNER and is left out of equals, hashCode and toString.
        this.type = OrderType2.ORDERING_PARTNER;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof RetailerOrderingPartnerDataHolder) {
                RetailerOrderingPartnerDataHolder holder = (RetailerOrderingPartnerDataHolder)other;
                if(Intrinsics.areEqual(this.orderingPartner, holder.orderingPartner) && Intrinsics.areEqual(this.retailer, holder.retailer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        OrderingPartner partner = this.orderingPartner;
        // A null field hashes as 0. For example, partner hash 2 and retailer hash 5 give 2 * 31 +
        // 5 = 67, while a null partner leaves just the retailer's hash.
        int result = (partner != null?partner.hashCode():0) * 31;
        RetailerSpace space = this.retailer;
        return result + (space != null?space.hashCode():0);
    }

    @Override
    public String toString() {
        return "RetailerOrderingPartnerDataHolder(orderingPartner=" + this.orderingPartner + ", retailer=" + this.retailer + ")";
    }
}
