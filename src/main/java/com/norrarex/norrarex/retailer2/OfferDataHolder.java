/*
 * List item model for offers: it holds the purchases and their RetailerSpace and reports
 * DataHolderType.Offer as its type. When a ListenerViewHolder is attached, setListener passes this
 * holder back to the view holder's binder through handleOfferData, so the offer-specific handler
 * is chosen by this class rather than by the caller. Equality and hash cover the purchase list and
 * the retailer, but not the type, which is the same for every instance.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferDataHolder extends DataHolderPresenter {
    private final DataHolderType type;
    private final List<InAppPurchase> inAppPurchases;
    private final RetailerSpace retailer;

    public OfferDataHolder(List<InAppPurchase> inAppPurchases, RetailerSpace retailer) {
        super(null);
        // Both checks throw at once on null, so the getters never return null.
        Intrinsics.checkParameterIsNotNull(inAppPurchases, "inAppPurchases");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.inAppPurchases = inAppPurchases;
        this.retailer = retailer;
        // Set in the constructor and never changed, so every OfferDataHolder reports Offer.
        this.type = DataHolderType.Offer;
    }

    public final List<InAppPurchase> getInAppPurchases() {
        return this.inAppPurchases;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends com.norrarex.norrarex.retailer2.DataHolderListener, ? extends com.norrarex.norrarex.retailer2.ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // The binder receives this object itself, so it sees the same list and retailer the holder
        // stores; nothing is copied.
        viewHolder.getBinder().handleOfferData(this);
    }

    @Override
    public com.norrarex.norrarex.retailer2.DataHolderType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof OfferDataHolder)) {
                OfferDataHolder localOfferDataHolder = (OfferDataHolder) other;
                // Lists are compared element by element, and the retailer by its own equals; both
                // must match.
                return (Intrinsics.areEqual(this.inAppPurchases, localOfferDataHolder.inAppPurchases)) && (Intrinsics.areEqual(this.retailer, localOfferDataHolder.retailer));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int j;
        if (this.inAppPurchases != null) {
            j = this.inAppPurchases.hashCode();
        } else {
            j = 0;
        }
        int k = j * 31;
        if (this.retailer != null) {
            i = this.retailer.hashCode();
        }
        // Example: an empty purchase list hashes to 1, giving 31 plus the retailer's hash.
        return k + i;
    }

    @Override
    public String toString() {
        return "OfferDataHolder(inAppPurchases=" + this.inAppPurchases + ", retailer=" + this.retailer + ")";
    }
}
