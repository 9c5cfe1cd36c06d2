/*
 * Turns any Throwable into a RetailerContentRewardErrorState that holds it, as an RxJava Function
 * from error to state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentRewardErrorState
import io.reactivex.functions.Function

internal object PointsErrorMapper : Function<Throwable, RetailerContentRewardErrorState> {
    override fun apply(it: Throwable): RetailerContentRewardErrorState = RetailerContentRewardErrorState(it)
}
