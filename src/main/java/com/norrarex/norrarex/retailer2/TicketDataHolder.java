/*
 * Immutable holder pairing a retailer's in-app purchases with its RetailerSpace, tagged
 * DataHolderType.Ticket. setListener calls handleTicketData on the view holder's binder with this
 * holder, which gives the binder access to the purchase list and retailer through the getters. Two
 * holders are equal when both the purchase lists and the retailers are equal, and hashCode derives
 * from the same two fields, so they behave consistently as map keys or in diffing.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDataHolder extends DataHolderPresenter {

    private final List<InAppPurchase> inAppPurchases;
    private final RetailerSpace retailer;
    private final DataHolderType type;

    public TicketDataHolder(List<InAppPurchase> inAppPurchases, RetailerSpace retailer) {
        super(null);
        // Neither argument may be null. The first null one throws, before either field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(inAppPurchases, "inAppPurchases");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.inAppPurchases = inAppPurchases;
        this.retailer = retailer;
        type = DataHolderType.Ticket;
    }

    public final List<InAppPurchase> getInAppPurchases() {
        return this.inAppPurchases;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleTicketData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TicketDataHolder) {
                TicketDataHolder other = (TicketDataHolder) o;
                if (Intrinsics.areEqual(this.inAppPurchases, other.inAppPurchases) && Intrinsics.areEqual(this.retailer, other.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<InAppPurchase> inAppPurchases = this.inAppPurchases;
        // Computed as purchasesHash * 31 + retailerHash. For example, hashes 2 and 3 give 65.
        int result = (inAppPurchases != null ? inAppPurchases.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        return result + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TicketDataHolder(inAppPurchases=" + this.inAppPurchases + ", retailer=" + this.retailer + ")";
    }
}
