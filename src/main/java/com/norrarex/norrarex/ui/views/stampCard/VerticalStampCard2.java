/*
 * An immutable model of a vertical stamp card that holds the card's maximum, its stamp count and
 * the stamp items. Equality and the hash code cover all three fields, so two cards built from
 * equal lists and equal numbers compare equal.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.List;

public final class VerticalStampCard2 extends StampCardModel {
    private final int maxStamp;
    private final int numberOfStamps;
    private final List<StampItem> stamps;

    public VerticalStampCard2(int maxStamp, List<StampItem> stamps, int numberOfStamps) {
        super(null);
        // A null list is rejected here; the mapper puts in an empty list before calling this
        // constructor.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stamps, "stamps");
        this.maxStamp = maxStamp;
        this.stamps = stamps;
        this.numberOfStamps = numberOfStamps;
    }

    public final int getMaxStamp() {
        return this.maxStamp;
    }

    public final List<StampItem> getStamps() {
        return this.stamps;
    }

    public final int getNumberOfStamps() {
        return this.numberOfStamps;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalStampCard2) {
                VerticalStampCard2 verticalStampCard2 = (VerticalStampCard2) obj;
                // Compares maxStamp, then the stamps list, then numberOfStamps; list equality
                // compares the items pairwise with StampItem's equals.
                if ((this.maxStamp == verticalStampCard2.maxStamp ? 1 : 0) != 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.stamps, verticalStampCard2.stamps)) {
                    return this.numberOfStamps == verticalStampCard2.numberOfStamps;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.maxStamp * 31;
        List<StampItem> list = this.stamps;
        // Uses the usual multiply-by-31 combination: maxStamp 2, a list hash of 0 and 3 stamps
        // give (2*31 + 0)*31 + 3 = 1925.
        return ((i + (list != null ? list.hashCode() : 0)) * 31) + this.numberOfStamps;
    }

    public final String toString() {
        return "VerticalStampCard(maxStamp=" + this.maxStamp + ", stamps=" + this.stamps + ", numberOfStamps=" + this.numberOfStamps + ")";
    }
}
