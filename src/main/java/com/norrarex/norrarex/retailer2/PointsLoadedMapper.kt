/*
 * Turns a list of Points into a RetailerContentRewardSuccessState typed as RetailerContentState;
 * PointsRefreshMapper produces the same state from the same input.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.norrarex.actions.RetailerContentRewardSuccessState
import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Function

internal object PointsLoadedMapper : Function<List<Points>, RetailerContentState> {
    override fun apply(it: List<Points>): RetailerContentState = RetailerContentRewardSuccessState(it)
}
