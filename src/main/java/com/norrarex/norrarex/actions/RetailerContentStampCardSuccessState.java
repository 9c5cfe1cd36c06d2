/*
 * Content state for a successful stamp card load, holding the list of StampCard values.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.StampCard;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentStampCardSuccessState extends RetailerContentState {
    private final List<StampCard> stampCards;

    public final List<StampCard> getStampCards() {
        return this.stampCards;
    }

    public RetailerContentStampCardSuccessState(List<StampCard> stampCards) {
        super(null);
        // Null is refused with an exception; the list is then kept as given, so later changes to
        // it are visible here.
        Intrinsics.checkParameterIsNotNull(stampCards, "stampCards");
        this.stampCards = stampCards;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentStampCardSuccessState) {
                RetailerContentStampCardSuccessState that = (RetailerContentStampCardSuccessState)other;
                // Pairwise, ordered element comparison: two lists of the same stamp cards in a
                // different order make the states unequal.
                if (Intrinsics.areEqual(this.stampCards, that.stampCards)) {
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
        List stampCards = this.stampCards;
        // The List contract gives 1 for an empty list, so two empty-card states share that hash.
        return stampCards != null ? stampCards.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentStampCardSuccessState(stampCards=" + this.stampCards + ")";
    }
}
