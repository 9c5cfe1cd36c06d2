/*
 * A Destination wrapping one required StampCard, with equality, hashing and text taken from that
 * card, so two states for equal cards are interchangeable in comparisons and as keys.
 */
package com.norrarex.norrarex.activitymodules;

import com.norrarex.lib.io.model.yoyo.StampCard;

import kotlin.jvm.internal.Intrinsics;

public final class StampCardDetailState extends Destination {

    private final StampCard stampCard;

    public StampCardDetailState(StampCard stampCard) {
        super(null);
        // Throws at construction on null, so stampCard is never null after this.
        Intrinsics.checkParameterIsNotNull(stampCard, "stampCard");
        this.stampCard = stampCard;
    }

    public final StampCard getStampCard() {
        return this.stampCard;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StampCardDetailState) {
            StampCardDetailState state = (StampCardDetailState) obj;

            if (Intrinsics.areEqual(this.stampCard, state.stampCard)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        StampCard stampCard = this.stampCard;
        // Given the constructor check this branch always applies, keeping hashCode consistent with
        // equals.
        if (stampCard != null) {
            return stampCard.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "StampCardDetail(stampCard=" + this.stampCard + ")";
    }
}
