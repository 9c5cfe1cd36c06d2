/*
 * Immutable holder pairing a retailer's stamp cards with its RetailerSpace, tagged
 * DataHolderType.StampCard. The view holder's binder receives the holder through
 * handleStampCardData when setListener is called, and reads the cards and retailer through the
 * getters. equals compares both fields null-safely, and hashCode combines them the same way,
 * keeping equal holders at equal hashes.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StampCardDataHolder extends DataHolderPresenter {

    private final List<StampCard> stampCards;
    private final RetailerSpace retailer;
    private final DataHolderType type;

    public StampCardDataHolder(List<StampCard> stampCards, RetailerSpace retailer) {
        super(null);
        // Checks run in parameter order, so with both arguments null the stampCards check throws
        // first and names that parameter.
        Intrinsics.checkParameterIsNotNull(stampCards, "stampCards");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.stampCards = stampCards;
        this.retailer = retailer;
        type = DataHolderType.StampCard;
    }

    public final List<StampCard> getStampCards() {
        return this.stampCards;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleStampCardData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StampCardDataHolder) {
                StampCardDataHolder other = (StampCardDataHolder) o;
                if (Intrinsics.areEqual(this.stampCards, other.stampCards) && Intrinsics.areEqual(this.retailer, other.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<StampCard> stampCards = this.stampCards;
        // Computed as stampCardsHash * 31 + retailerHash. For example, hashes 0 and 9 give 9, so
        // an empty-hash list contributes nothing.
        int result = (stampCards != null ? stampCards.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        return result + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StampCardDataHolder(stampCards=" + this.stampCards + ", retailer=" + this.retailer + ")";
    }
}
