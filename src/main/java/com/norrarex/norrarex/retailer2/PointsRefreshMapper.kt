/*
 * Builds the same RetailerContentRewardSuccessState as PointsLoadedMapper from a Points list, so
 * loaded and refreshed points share one state type.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.norrarex.actions.RetailerContentRewardSuccessState
import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Function

internal object PointsRefreshMapper : Function<List<Points>, RetailerContentState> {
    override fun apply(it: List<Points>): RetailerContentState = RetailerContentRewardSuccessState(it)
}
