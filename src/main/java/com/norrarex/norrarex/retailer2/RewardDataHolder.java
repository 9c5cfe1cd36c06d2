/*
 * Immutable holder pairing a retailer's points list with its RetailerSpace, tagged
 * DataHolderType.Reward. Binding works by double dispatch: setListener passes this holder to the
 * view holder's binder via handleRewardData, which can then read getPoints and getRetailer.
 * Equality and hash depend only on the points list and retailer, compared null-safely, so two
 * holders built from equal data are interchangeable.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardDataHolder extends DataHolderPresenter {

    private final List<Points> points;
    private final RetailerSpace retailer;
    private final DataHolderType type;

    public RewardDataHolder(List<Points> points, RetailerSpace retailer) {
        super(null);
        // A null argument throws here, before any field is set, so a constructed holder never
        // carries a null list or retailer.
        Intrinsics.checkParameterIsNotNull(points, "points");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.points = points;
        this.retailer = retailer;
        type = DataHolderType.Reward;
    }

    public final List<Points> getPoints() {
        return this.points;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleRewardData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RewardDataHolder) {
                RewardDataHolder other = (RewardDataHolder) o;
                if (Intrinsics.areEqual(this.points, other.points) && Intrinsics.areEqual(this.retailer, other.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Points> points = this.points;
        // Computed as pointsHash * 31 + retailerHash. For example, hashes 1 and 4 give 35.
        int result = (points != null ? points.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        return result + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RewardDataHolder(points=" + this.points + ", retailer=" + this.retailer + ")";
    }
}
