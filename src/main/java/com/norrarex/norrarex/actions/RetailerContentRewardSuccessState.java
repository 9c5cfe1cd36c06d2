/*
 * Content state for a successful reward load, holding the list of Points entries.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Points;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentRewardSuccessState extends RetailerContentState {

    private final List<Points> points;

    public final List<Points> getPoints() {
        return this.points;
    }

    public RetailerContentRewardSuccessState(List<Points> points) {
        super(null);
        // Rejects a null list; the given list is then stored by reference with no copy.
        Intrinsics.checkParameterIsNotNull(points, "points");
        this.points = points;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentRewardSuccessState) {
                RetailerContentRewardSuccessState that = (RetailerContentRewardSuccessState)other;
                // Equal when both Points lists contain equal elements in the same order, and
                // hashCode follows the same List contract so equal states share a hash.
                if (Intrinsics.areEqual(this.points, that.points)) {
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
        List points = this.points;
        return points != null ? points.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentRewardSuccessState(points=" + this.points + ")";
    }
}
