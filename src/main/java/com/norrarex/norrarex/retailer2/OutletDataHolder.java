/*
 * Holds an outlet, its retailer and whether it is favourited, and reports DataHolderType.Outlet.
 * setListener passes the holder to the binder's handleOutletData. Equality and hashing cover all
 * three values.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class OutletDataHolder extends DataHolderPresenter {
    /**
     * Fixed to Outlet by the constructor and not part of equals.
     */
    private final DataHolderType type;

    private final Outlet outlet;
    private final RetailerSpace retailer;
    private final boolean isFavorited;

    public final Outlet getOutlet() {
        return outlet;
    }

    public final boolean isFavorited() {
        return isFavorited;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public OutletDataHolder(Outlet outlet, RetailerSpace retailer, boolean isFavorited) {
        super(null);
        this.outlet = outlet;
        this.retailer = retailer;
        this.isFavorited = isFavorited;
        this.type = DataHolderType.Outlet;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> listenerViewHolder) {
        // The binder receives this holder and reads the outlet, retailer and flag through the
        // getters.
        listenerViewHolder.getBinder().handleOutletData(this);
    }

    @Override
    public DataHolderType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        // Returns true for the same instance. Otherwise outlet and retailer must be equal by
        // null-tolerant equals and the favourited flags must be identical.
        if (this != o) {
            if ((o instanceof OutletDataHolder) != false) {
                OutletDataHolder outletDataHolder = (OutletDataHolder)o;
                if (Intrinsics.areEqual(this.outlet, outletDataHolder.outlet) && Intrinsics.areEqual(this.retailer, outletDataHolder.retailer)) {
                    boolean favorited = this.isFavorited;
                    boolean otherFavorited = outletDataHolder.isFavorited;
                    if ((favorited ? 1 : 0) == (otherFavorited ? 1 : 0)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Outlet outlet = this.outlet;
        // Null references count as 0 and the flag adds 1 or 0 at the end. Example: with both
        // references null and favorited true, the result is (0*31+0)*31 + 1 = 1.
        int hashCode = (outlet != null ? outlet.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        hashCode = (hashCode + (retailer != null ? retailer.hashCode() : 0)) * 31;
        boolean favorited = this.isFavorited;
        return hashCode + (favorited ? 1 : (favorited ? 1 : 0));
    }

    @Override
    public String toString() {
        return "OutletDataHolder(outlet=" + this.outlet + ", retailer=" + this.retailer + ", isFavorited=" + this.isFavorited + ")";
    }
}
