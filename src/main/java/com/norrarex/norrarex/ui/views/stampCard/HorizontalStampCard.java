/*
 * An immutable value holding a horizontal stamp card's maximum stamps, number of stamps, optional
 * stamp and card colours, and stamp items. equals, hashCode and toString all cover these five
 * fields. Two cards built from equal values therefore compare equal and hash alike, so they can
 * serve as hash keys.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalStampCard extends StampCardModel {
    private final int maxStamp;
    private final int numberOfStamps;
    private final Integer stampCardColor;
    /**
     * A null colour means none was given. equals and hashCode treat two nulls as equal.
     */
    private final Integer stampColor;
    private final List<StampItem> stamps;

    public final int getMaxStamp() {
        return this.maxStamp;
    }

    public final Integer getStampColor() {
        return this.stampColor;
    }

    public final List<StampItem> getStamps() {
        return this.stamps;
    }

    public HorizontalStampCard(int maxStamp, int numberOfStamps, Integer stampColor, Integer stampCardColor, List<StampItem> stamps) {
        super(null);
        // Only stamps is checked for null; either colour may be null.
        Intrinsics.checkParameterIsNotNull(stamps, "stamps");
        this.maxStamp = maxStamp;
        this.numberOfStamps = numberOfStamps;
        this.stampColor = stampColor;
        this.stampCardColor = stampCardColor;
        this.stamps = stamps;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise every field must match, with the
        // colours and the list compared null-safely, so a list with equal items in the same order
        // counts as equal.
        if (this != obj) {
            if (obj instanceof HorizontalStampCard) {
                HorizontalStampCard horizontalStampCard = (HorizontalStampCard) obj;
                if (this.maxStamp == horizontalStampCard.maxStamp) {
                    if (this.numberOfStamps == horizontalStampCard.numberOfStamps && Intrinsics.areEqual(this.stampColor, horizontalStampCard.stampColor) && Intrinsics.areEqual(this.stampCardColor, horizontalStampCard.stampCardColor) && Intrinsics.areEqual(this.stamps, horizontalStampCard.stamps)) {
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
        // Folds the fields in the order maxStamp, numberOfStamps, stampColor, stampCardColor,
        // stamps, multiplying by 31 between each step, and a null colour adds 0. For example,
        // maxStamp 10 and numberOfStamps 3 give (10 × 31 + 3) × 31 = 9703 before the colours are
        // added.
        int i = ((this.maxStamp * 31) + this.numberOfStamps) * 31;
        Integer num = this.stampColor;
        int stampsHash = 0;
        i = (i + (num != null ? num.hashCode() : 0)) * 31;
        num = this.stampCardColor;
        i = (i + (num != null ? num.hashCode() : 0)) * 31;
        List list = this.stamps;
        if (list != null) {
            stampsHash = list.hashCode();
        }
        return i + stampsHash;
    }

    @Override
    public String toString() {
        // For a card with 10 and 3 and no colours, this yields HorizontalStampCard(maxStamp=10,
        // numberOfStamps=3, stampColor=null, stampCardColor=null, stamps=[...]).
        StringBuilder append = new StringBuilder().append("HorizontalStampCard(maxStamp=").append(this.maxStamp).append(", numberOfStamps=").append(this.numberOfStamps).append(", stampColor=").append(this.stampColor).append(", stampCardColor=").append(this.stampCardColor).append(", stamps=");
        append.append(this.stamps);
        append.append(")");
        return append.toString();
    }
}
